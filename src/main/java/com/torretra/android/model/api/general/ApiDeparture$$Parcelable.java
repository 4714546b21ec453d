/*
 * Writes an ApiDeparture into a Parcel and reads it back in the same field order: the two names,
 * the city id with its presence flag, then the location and the pickup point through their own
 * wrappers. The IdentityCollection passed in goes on to those wrappers, so an object met twice in
 * one parcel is written once and read back as one instance. Any change to the order in write needs
 * the same change in read.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.search.ApiSearchPickupPoint$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiDeparture$$Parcelable implements Parcelable, ParcelWrapper<ApiDeparture> {

    private ApiDeparture apiDeparture;

    public ApiDeparture$$Parcelable(ApiDeparture apiDeparture) {
        this.apiDeparture = apiDeparture;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiDeparture, parcel, flags, new IdentityCollection());
    }

    /** The city id writes -1 for null, or 1 then the id; read follows the same order. */
    public static void write(ApiDeparture departure, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(departure);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(departure));
            parcel.writeString(departure.shortName);
            parcel.writeString(departure.addressInfo);
            if (departure.cityId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(departure.cityId);
            }
            // The nested wrappers get this same identityMap, so a location or pickup point already
            // written into this parcel is sent only as its key.
            ApiLocation$$Parcelable.write(departure.location, parcel, flags, identityMap);
            ApiSearchPickupPoint$$Parcelable.write(departure.pickupPoint, parcel, flags, identityMap);
        }
    }

    public static ApiDeparture read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiDeparture) identityMap.get(identity);
        }
        // The departure enters the collection under a reserved key before its fields are read; a
        // key still reserved when it is met again raises the instance-loop exception above.
        int reservation = identityMap.reserve();
        ApiDeparture departure = new ApiDeparture();
        identityMap.put(reservation, departure);
        departure.shortName = parcel.readString();
        departure.addressInfo = parcel.readString();
        // Java evaluates the condition first, so the first readInt is the flag and the second,
        // taken only when the flag is 0 or more, is the id. Ints 1, 42 give 42, while -1 gives
        // null and consumes one int.
        departure.cityId = parcel.readInt() < 0 ? null : parcel.readInt();
        departure.location = ApiLocation$$Parcelable.read(parcel, identityMap);
        departure.pickupPoint = ApiSearchPickupPoint$$Parcelable.read(parcel, identityMap);
        // Registers the finished departure under the writer's key, for any later reference to it
        // in the same parcel.
        identityMap.put(identity, departure);
        return departure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiDeparture getParcel() {
        return apiDeparture;
    }

    public static final Parcelable.Creator<ApiDeparture$$Parcelable> CREATOR = new Parcelable.Creator<ApiDeparture$$Parcelable>() {
        @Override
        public ApiDeparture$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection for each parcel, matching writeToParcel.
            return new ApiDeparture$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiDeparture$$Parcelable[] newArray(int size) {
            return new ApiDeparture$$Parcelable[size];
        }
    };
}
