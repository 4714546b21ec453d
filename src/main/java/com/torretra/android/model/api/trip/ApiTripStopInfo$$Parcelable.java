/*
 * Converts an ApiTripStopInfo to and from an Android Parcel for the Parceler library. The fields
 * go in the order rank, time slot list, stop type, then selected index, and write and read must
 * keep that same order. Each time slot is handled by ApiTripStopInfoTimeSlot's own read and write.
 * All of them share one identity map per pass, so a slot object repeated in the list is stored
 * once and read back as a single instance.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripStopInfo$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.trip.ApiTripStopInfo> {

    private com.torretra.android.model.api.trip.ApiTripStopInfo apiTripStopInfo;
    public static final Parcelable.Creator<ApiTripStopInfo$$Parcelable> CREATOR = new Parcelable.Creator<ApiTripStopInfo$$Parcelable>() {
        @Override
        public ApiTripStopInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiTripStopInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiTripStopInfo$$Parcelable[] newArray(int size) {
            return new ApiTripStopInfo$$Parcelable[size];
        }
    };

    public ApiTripStopInfo$$Parcelable(ApiTripStopInfo info) {
        this.apiTripStopInfo = info;
    }

    public static ApiTripStopInfo read(Parcel parcel, IdentityCollection identityMap) {
        // The leading id either points to an info already read in this pass, which is returned as
        // is, or starts a new record.
        int beanId = parcel.readInt();
        if (identityMap.containsKey(beanId)) {
            if (identityMap.isReserved(beanId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiTripStopInfo) identityMap.get(beanId);
        }
        int reservedId = identityMap.reserve();
        ApiTripStopInfo info = new ApiTripStopInfo();
        identityMap.put(reservedId, info);
        // A negative marker means null; otherwise the rank follows as a second int.
        info.rank = parcel.readInt() < 0 ? null : parcel.readInt();
        ArrayList<ApiTripStopInfoTimeSlot> timeSlots;
        // The count doubles as the null marker: -1 restores a null list, while 0 gives an empty
        // list, so null and empty stay distinct across the round trip.
        int length = parcel.readInt();
        if (length < 0) {
            timeSlots = null;
        } else {
            timeSlots = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                timeSlots.add(ApiTripStopInfoTimeSlot$$Parcelable.read(parcel, identityMap));
            }
        }
        info.timeSlots = timeSlots;
        String enumName = parcel.readString();
        // The enum travels by constant name, and Enum.valueOf throws IllegalArgumentException if
        // the name matches no StopType constant.
        info.stopType = enumName == null ? null : Enum.valueOf(ApiTripStopInfo.StopType.class, enumName);
        info.selectedIndex = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(beanId, info);
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiTripStopInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiTripStopInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int beanId = identityMap.getKey(info);
        if (beanId != -1) {
            parcel.writeInt(beanId);
        } else {
            parcel.writeInt(identityMap.put(info));
            if (info.rank == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(info.rank);
            }
            if (info.timeSlots == null) {
                parcel.writeInt(-1);
            } else {
                // Example: a list of two slots is written as 2 followed by two slot records, each
                // starting with its own id.
                parcel.writeInt(info.timeSlots.size());
                for (ApiTripStopInfoTimeSlot slot : info.timeSlots) {
                    ApiTripStopInfoTimeSlot$$Parcelable.write(slot, parcel, flags, identityMap);
                }
            }
            // A null stop type is written as a null string, which read maps back to null rather
            // than to the default that getStopType reports.
            parcel.writeString(info.stopType == null ? null : info.stopType.name());
            if (info.selectedIndex == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(info.selectedIndex);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripStopInfo getParcel() {
        return apiTripStopInfo;
    }
}
