/*
 * Stores a Preference value in a Bundle under a key that records its type, so fromParcel can tell
 * a Boolean from a String.
 */
package com.torretra.android.model.api.general.preferences;

import android.os.Bundle;
import android.os.Parcel;

import org.parceler.ParcelConverter;

public class BooleanOrStringParcelConverter implements ParcelConverter<Object> {

    private static final String KEY_BOOLEAN = "BOOLEAN";
    private static final String KEY_STRING = "STRING";

    @Override
    public void toParcel(Object input, Parcel parcel) {
        Bundle bundle = new Bundle();

        // A null value or any other type, such as a number, writes an empty Bundle, and fromParcel
        // returns that as null.
        if (input != null) {
            if (input instanceof Boolean) {
                bundle.putBoolean(KEY_BOOLEAN, (Boolean) input);

            } else if (input instanceof String) {
                bundle.putString(KEY_STRING, (String) input);
            }
        }

        parcel.writeBundle(bundle);
    }

    @Override
    public Object fromParcel(Parcel parcel) {
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());

        Object object = null;

        if (bundle != null) {
            // The Boolean key is checked first. toParcel puts at most one key, so this order only
            // matters for a Bundle that toParcel did not write.
            if (bundle.containsKey(KEY_BOOLEAN)) {
                object = bundle.getBoolean(KEY_BOOLEAN);

            } else if (bundle.containsKey(KEY_STRING)) {
                object = bundle.getString(KEY_STRING, null);
            }
        }

        return object;
    }
}
