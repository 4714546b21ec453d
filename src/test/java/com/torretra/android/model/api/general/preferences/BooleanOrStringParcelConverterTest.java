/*
 * Round-trips values through BooleanOrStringParcelConverter on a Robolectric Parcel: roundTrip
 * writes the value, rewinds to position 0, reads it back and recycles the parcel. Booleans and
 * strings come back equal, and an Integer comes back as null.
 */
package com.torretra.android.model.api.general.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanOrStringParcelConverterTest {

    private Object roundTrip(Object value) {
        BooleanOrStringParcelConverter converter = new BooleanOrStringParcelConverter();
        Parcel parcel = Parcel.obtain();
        converter.toParcel(value, parcel);
        parcel.setDataPosition(0);
        Object read = converter.fromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void keepsBooleansAndStringsAndDropsOtherTypes() {
        assertEquals(Boolean.TRUE, roundTrip(true));
        assertEquals("oui", roundTrip("oui"));
        assertNull(roundTrip(3));
    }
}
