/*
 * Converts an ApiBaseTrip to and from an Android Parcel. CREATOR and writeToParcel are the
 * framework entry points, and each starts a fresh IdentityCollection before calling the static
 * write and read. The trip's reservation and ride go through their own wrappers' write and read
 * with that same map, so an object reached twice is written once and read back as one instance.
 * read must take values in exactly the order write emits them.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcel wrapper for class ApiBaseTrip.
 * @see org.parceler.Parcel
 */
public class ApiBaseTrip$$Parcelable
    implements Parcelable, ParcelWrapper<ApiBaseTrip>
{

    private ApiBaseTrip apiBaseTrip$$0;
    public final static Parcelable.Creator<ApiBaseTrip$$Parcelable> CREATOR = new Creator<ApiBaseTrip$$Parcelable>() {


        @Override
        public ApiBaseTrip$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a new IdentityCollection instance.
            return new ApiBaseTrip$$Parcelable(ApiBaseTrip$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiBaseTrip$$Parcelable[] newArray(int size) {
            return new ApiBaseTrip$$Parcelable[size] ;
        }

    }
    ;

    public ApiBaseTrip$$Parcelable(ApiBaseTrip apiBaseTrip$$2) {
        apiBaseTrip$$0 = apiBaseTrip$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(apiBaseTrip$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ApiBaseTrip apiBaseTrip$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this parcel. Any other key is written
        // alone, as a reference to the earlier copy.
        int identity$$0 = identityMap$$0 .getKey(apiBaseTrip$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(apiBaseTrip$$1);
            parcel$$1 .writeInt(identity$$0);
            ApiTripReservation$$Parcelable.write(apiBaseTrip$$1 .reservation, parcel$$1, flags$$0, identityMap$$0);
            // A nullable Integer is written as a marker and then the value. For example, id 42
            // writes 1 and then 42, while a null id writes only -1; read reads a value only when
            // the marker is non-negative.
            if (apiBaseTrip$$1 .id == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiBaseTrip$$1 .id);
            }
            parcel$$1 .writeString(apiBaseTrip$$1 .type);
            ApiTripRide$$Parcelable.write(apiBaseTrip$$1 .ride, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public static ApiBaseTrip read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiBaseTrip) identityMap$$1 .get(identity$$1));
        }
        // The new trip is stored under a reserved key before its nested reads run, and stored
        // again under the parcel's key once all fields are set. A lookup that finds a key still
        // reserved is treated as a loop and throws.
        int identity$$2 = identityMap$$1 .reserve();
        ApiBaseTrip apiBaseTrip$$3 = new ApiBaseTrip();
        identityMap$$1 .put(identity$$2, apiBaseTrip$$3);
        apiBaseTrip$$3 .reservation = ApiTripReservation$$Parcelable.read(parcel$$2, identityMap$$1);
        int int$$0 = parcel$$2 .readInt();
        apiBaseTrip$$3 .id = ((int$$0)<0 ? null : ((int) parcel$$2 .readInt()));
        apiBaseTrip$$3 .type = parcel$$2 .readString();
        apiBaseTrip$$3 .ride = ApiTripRide$$Parcelable.read(parcel$$2, identityMap$$1);
        identityMap$$1 .put(identity$$1, apiBaseTrip$$3);
        return apiBaseTrip$$3;
    }

    @Override
    public ApiBaseTrip getParcel() {
        return apiBaseTrip$$0;
    }

}
