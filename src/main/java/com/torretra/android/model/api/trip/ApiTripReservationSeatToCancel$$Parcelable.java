/*
 * Writes an ApiTripReservationSeatToCancel to a Parcel as an identity key followed by description,
 * text and a nullable value, and reads it back in that order. The Attributes wrapper calls the
 * static write and read for each seat with the pass's shared IdentityCollection. writeToParcel and
 * CREATOR start a fresh collection when a seat is parcelled on its own. A seat met again in the
 * same pass is written as its key only and restored as the same instance.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripReservationSeatToCancel$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel apiTripReservationSeatToCancel$$0;

    public ApiTripReservationSeatToCancel$$Parcelable(com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel apiTripReservationSeatToCancel$$2) {
        apiTripReservationSeatToCancel$$0 = apiTripReservationSeatToCancel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(apiTripReservationSeatToCancel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel apiTripReservationSeatToCancel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(apiTripReservationSeatToCancel$$1);
        // Seen before in this pass, so only the key is written and no fields follow; read likewise
        // takes no fields for a key it already holds.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            int key$$1 = identityMap$$0 .put(apiTripReservationSeatToCancel$$1);
            parcel$$1 .writeInt(key$$1);
            // The two strings go first, in fixed order. A null string written here is read back as
            // null by readString.
            parcel$$1 .writeString(apiTripReservationSeatToCancel$$1 .description);
            parcel$$1 .writeString(apiTripReservationSeatToCancel$$1 .text);
            // value uses a presence marker: null writes -1, while 7 writes 1 then 7. The marker,
            // not the value, separates null from any integer, including negative ones.
            if (apiTripReservationSeatToCancel$$1 .value == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiTripReservationSeatToCancel$$1 .value);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel getParcel() {
        return apiTripReservationSeatToCancel$$0;
    }

    public static final Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable>() {

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
                return new com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable[] newArray(int size) {
                return new com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable[size];
            }
        };

    /**
     * Reads the identity key; a key already known in this pass returns the stored instance without
     * reading fields.
     */
    public static com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$2)) {
            if (identityMap$$1 .isReserved(key$$2)) {
                // Thrown when the key is still only reserved, meaning the instance was referenced
                // before it was stored.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel) identityMap$$1 .get(key$$2);
        } else {
            // The new instance is reserved and stored before its fields are read, following the
            // same registration pattern as the other readers.
            int identity$$1 = identityMap$$1 .reserve();
            com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel apiTripReservationSeatToCancel$$3 = new com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel();
            identityMap$$1 .put(identity$$1, apiTripReservationSeatToCancel$$3);
            apiTripReservationSeatToCancel$$3 .description = parcel$$3 .readString();
            apiTripReservationSeatToCancel$$3 .text = parcel$$3 .readString();
            java.lang.Integer int$$1;
            // A negative marker means null; otherwise the next int is the value itself. For
            // example, -3 is written as 1,-3 and read back as -3.
            if (parcel$$3 .readInt() < 0) {
                int$$1 = null;
            } else {
                int$$1 = parcel$$3 .readInt();
            }
            apiTripReservationSeatToCancel$$3 .value = int$$1;
            // Also stored under the parcel key so later back-references in this pass return this
            // object.
            identityMap$$1 .put(key$$2, apiTripReservationSeatToCancel$$3);
            return apiTripReservationSeatToCancel$$3;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
