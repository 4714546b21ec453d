/*
 * Converts an ApiTripStopInfoTimeSlot to and from an Android Parcel for the Parceler library, and
 * the stop info converter also calls it directly for each slot in its list. A record is an object
 * id, then seven strings in a fixed order, then the nullable timestamp. read must consume exactly
 * what write produces.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripStopInfoTimeSlot$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot> {

    private com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot apiTripStopInfoTimeSlot;
    public static final Parcelable.Creator<ApiTripStopInfoTimeSlot$$Parcelable> CREATOR = new Parcelable.Creator<ApiTripStopInfoTimeSlot$$Parcelable>() {
        @Override
        public ApiTripStopInfoTimeSlot$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiTripStopInfoTimeSlot$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiTripStopInfoTimeSlot$$Parcelable[] newArray(int size) {
            return new ApiTripStopInfoTimeSlot$$Parcelable[size];
        }
    };

    public ApiTripStopInfoTimeSlot$$Parcelable(ApiTripStopInfoTimeSlot slot) {
        this.apiTripStopInfoTimeSlot = slot;
    }

    public static ApiTripStopInfoTimeSlot read(Parcel parcel, IdentityCollection identityMap) {
        // An id already in the map returns the slot read earlier in this pass instead of a new
        // copy, unless that id is still only reserved, which ends the read with an exception.
        int beanId = parcel.readInt();
        if (identityMap.containsKey(beanId)) {
            if (identityMap.isReserved(beanId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiTripStopInfoTimeSlot) identityMap.get(beanId);
        }
        int reservedId = identityMap.reserve();
        ApiTripStopInfoTimeSlot slot = new ApiTripStopInfoTimeSlot();
        identityMap.put(reservedId, slot);
        // Strings are read in the order write emits them; swapping two lines on one side would
        // quietly put values into the wrong fields, since all of them are strings.
        slot.date = parcel.readString();
        slot.dateTime = parcel.readString();
        slot.icon = parcel.readString();
        slot.tag = parcel.readString();
        slot.time = parcel.readString();
        slot.dateFormatted = parcel.readString();
        slot.datetimeFormatted = parcel.readString();
        // Example: a timestamp written as 1 then its value reads back as that value, and a null
        // timestamp, written as -1 alone, reads back as null.
        slot.timestamp = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(beanId, slot);
        return slot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiTripStopInfoTimeSlot, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiTripStopInfoTimeSlot slot, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this slot has not been written in this pass, so its full record follows;
        // otherwise only its id goes out.
        int beanId = identityMap.getKey(slot);
        if (beanId != -1) {
            parcel.writeInt(beanId);
        } else {
            parcel.writeInt(identityMap.put(slot));
            parcel.writeString(slot.date);
            parcel.writeString(slot.dateTime);
            parcel.writeString(slot.icon);
            parcel.writeString(slot.tag);
            parcel.writeString(slot.time);
            parcel.writeString(slot.dateFormatted);
            parcel.writeString(slot.datetimeFormatted);
            if (slot.timestamp == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(slot.timestamp);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot getParcel() {
        return apiTripStopInfoTimeSlot;
    }
}
