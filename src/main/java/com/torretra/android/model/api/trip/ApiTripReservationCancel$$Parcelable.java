/*
 * Flattens an ApiTripReservationCancel into an Android Parcel and rebuilds it. Its only field,
 * attributes, is handed to ApiTripReservationCancel$Attributes$$Parcelable. The static write and
 * read share one IdentityCollection per pass, so nested wrappers agree on integer keys. An object
 * met a second time is written as its key alone and read back as the same instance. CREATOR is the
 * entry point Android uses to unmarshal the wrapper.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripReservationCancel$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Model wrapped by this Parcelable; assigned only in the constructor and returned unchanged by
     * getParcel.
     */
    private com.torretra.android.model.api.trip.ApiTripReservationCancel apiTripReservationCancel$$0;

    public ApiTripReservationCancel$$Parcelable(com.torretra.android.model.api.trip.ApiTripReservationCancel apiTripReservationCancel$$2) {
        apiTripReservationCancel$$0 = apiTripReservationCancel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets its own new IdentityCollection, as does each read in createFromParcel, so
        // identityMap state is never shared between parcels.
        write(apiTripReservationCancel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Emits the identity key first and the contents only on first sight; read depends on exactly
     * this order.
     */
    public static void write(com.torretra.android.model.api.trip.ApiTripReservationCancel apiTripReservationCancel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(apiTripReservationCancel$$1);
        // Already written in this pass, so the existing key is enough: read returns the instance
        // it stored under that key, and a reference cycle ends here instead of recursing.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            int key$$1 = identityMap$$0 .put(apiTripReservationCancel$$1);
            parcel$$1 .writeInt(key$$1);
            // The attributes record follows the key directly and carries its own key, so read must
            // call the attributes reader at this same point.
            com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$0 = apiTripReservationCancel$$1 .attributes;
            com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable.write(attributes$$0, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripReservationCancel getParcel() {
        return apiTripReservationCancel$$0;
    }

    public static final Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable>() {

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
                return new com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable[] newArray(int size) {
                return new com.torretra.android.model.api.trip.ApiTripReservationCancel$$Parcelable[size];
            }
        };

    /**
     * Reads the key that write emitted; a key already known in this pass returns the instance
     * built earlier instead of parsing fields.
     */
    public static com.torretra.android.model.api.trip.ApiTripReservationCancel read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$2)) {
            // A key that is still reserved belongs to an instance referenced before it was stored,
            // which this reader cannot resolve, so deserialization stops.
            if (identityMap$$1 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.trip.ApiTripReservationCancel) identityMap$$1 .get(key$$2);
        } else {
            // The empty instance is stored before attributes are read, so a nested reference back
            // to it during that read resolves to this object rather than looping.
            int identity$$1 = identityMap$$1 .reserve();
            com.torretra.android.model.api.trip.ApiTripReservationCancel apiTripReservationCancel$$3 = new com.torretra.android.model.api.trip.ApiTripReservationCancel();
            identityMap$$1 .put(identity$$1, apiTripReservationCancel$$3);
            com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$1 = com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable.read(parcel$$3, identityMap$$1);
            apiTripReservationCancel$$3 .attributes = attributes$$1;
            // Also stored under the key read from the parcel, which is the key later
            // back-references in this pass carry.
            identityMap$$1 .put(key$$2, apiTripReservationCancel$$3);
            return apiTripReservationCancel$$3;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
