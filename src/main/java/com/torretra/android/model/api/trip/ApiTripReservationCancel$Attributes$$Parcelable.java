/*
 * Serializes the isCancellable, seatsToCancel and cpsRefundInfo fields of
 * ApiTripReservationCancel.Attributes to a Parcel and reads them back in the same order. Each seat
 * is passed to ApiTripReservationSeatToCancel$$Parcelable under the same IdentityCollection. Every
 * record starts with an identity key, so a repeated reference costs one int and reads back as the
 * same object. A leading -1 marker keeps null apart from a value for both the Boolean and the
 * list.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripReservationCancel$Attributes$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$0;

    public ApiTripReservationCancel$Attributes$$Parcelable(com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$2) {
        attributes$$0 = attributes$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(attributes$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A result other than -1 means this object was already written in this pass, so only its
        // key is emitted and no fields follow.
        int identity$$0 = identityMap$$0 .getKey(attributes$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            int key$$1 = identityMap$$0 .put(attributes$$1);
            parcel$$1 .writeInt(key$$1);
            // A nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 or 0. For
            // example, true writes 1,1, false writes 1,0 and null writes -1.
            if (attributes$$1 .isCancellable == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((attributes$$1 .isCancellable) ? 1 : 0));
            }
            java.util.ArrayList<com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel> arrayList$$1 = attributes$$1 .seatsToCancel;
            // The size precedes the elements and -1 stands for null. An empty list writes 0 and
            // reads back as an empty list, not as null.
            if (arrayList$$1 != null) {
                parcel$$1 .writeInt(arrayList$$1 .size());
                // Seats share this pass's identity map. A seat object listed twice is written in
                // full once and as its key the second time.
                for (com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel ApiTripReservationSeatToCancel$$1 : arrayList$$1) {
                    com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable.write(ApiTripReservationSeatToCancel$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            } else {
                parcel$$1 .writeInt(-1);
            }
            // Written after all list entries, so read must also take it last.
            parcel$$1 .writeString(attributes$$1 .cpsRefundInfo);
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes getParcel() {
        return attributes$$0;
    }

    public static final Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable>() {

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
                return new com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            @Override
            public com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable[] newArray(int size) {
                return new com.torretra.android.model.api.trip.ApiTripReservationCancel$Attributes$$Parcelable[size];
            }
        };

    /**
     * Must consume ints and strings in exactly the order write produced them. A change to one
     * method needs the matching change in the other, or every later field is misread.
     */
    public static com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$2 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$2)) {
            if (identityMap$$1 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes) identityMap$$1 .get(key$$2);
        } else {
            int identity$$1 = identityMap$$1 .reserve();
            com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes attributes$$3 = new com.torretra.android.model.api.trip.ApiTripReservationCancel.Attributes();
            // Stored before any field is read, so a seat read below that refers back to this
            // object gets this instance.
            identityMap$$1 .put(identity$$1, attributes$$3);
            java.lang.Boolean boolean$$1;
            // Only a negative marker means null. The second int is read only when the marker is
            // non-negative, and only 1 maps to true.
            if (parcel$$3 .readInt() < 0) {
                boolean$$1 = null;
            } else {
                boolean$$1 = ((java.lang.Boolean) (parcel$$3 .readInt() == 1));
            }
            attributes$$3 .isCancellable = boolean$$1;
            java.util.ArrayList<com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel> arrayList$$3;
            int count$$2 = parcel$$3 .readInt();
            // A count of 0 builds an empty list and a negative count restores null. A count of 2
            // reads two seats, each through the seat reader with its own key.
            if (count$$2 >= 0) {
                arrayList$$3 = new java.util.ArrayList<com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel>(count$$2);
                for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
                    com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel ApiTripReservationSeatToCancel$$2 = com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel$$Parcelable.read(parcel$$3, identityMap$$1);
                    arrayList$$3 .add(ApiTripReservationSeatToCancel$$2);
                }
            } else {
                arrayList$$3 = null;
            }
            attributes$$3 .seatsToCancel = arrayList$$3;
            attributes$$3 .cpsRefundInfo = parcel$$3 .readString();
            // Also stored under the parcel key, so later references to that key in this pass
            // return this object.
            identityMap$$1 .put(key$$2, attributes$$3);
            return attributes$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
