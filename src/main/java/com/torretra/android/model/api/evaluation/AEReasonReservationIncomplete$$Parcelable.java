/*
 * Copies an AEReasonReservationIncomplete into and out of an Android Parcel as an identity key
 * followed by the name and key strings, and read takes them back in the same order. The shared
 * IdentityCollection argument lets a caller such as EvaluationInfoReservation$$Parcelable write a
 * repeated reason only once and restore it as a single instance; writeToParcel and CREATOR start a
 * new collection for each standalone parcel.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class AEReasonReservationIncomplete$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete> {

    private com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete wrapped;

    public AEReasonReservationIncomplete$$Parcelable(com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete aEReasonReservationIncomplete$$0) {
        // getParcel hands back this same reference.
        wrapped = aEReasonReservationIncomplete$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(wrapped, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete aEReasonReservationIncomplete$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap) {
        // -1 marks a first sighting in this pass, so the full object follows; a repeat writes only
        // its earlier key.
        int identity$$4 = identityMap.getKey(aEReasonReservationIncomplete$$2);
        if (identity$$4 != -1) {
            parcel$$3.writeInt(identity$$4);
        } else {
            identity$$4 = identityMap.put(aEReasonReservationIncomplete$$2);
            parcel$$3.writeInt(identity$$4);
            parcel$$3.writeString(aEReasonReservationIncomplete$$2.name);
            // The key is a plain string here, so no enum lookup is needed when reading it back.
            parcel$$3.writeString(aEReasonReservationIncomplete$$2.key);
        }
    }

    public static final android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable>() {

        @Override
        public com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete read(Parcel parcel$$6, IdentityCollection identityMap) {
        int identity$$7 = parcel$$6.readInt();
        // Reaching a key that is reserved but not yet finished means a cycle through this object,
        // which read cannot resolve, so it throws.
        if (identityMap.containsKey(identity$$7)) {
            if (identityMap.isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete) identityMap.get(identity$$7);
        } else {
            // The blank object is stored under a reserved key before its strings are read, then
            // under the parcel's key once both are set.
            int identity$$9 = identityMap.reserve();
            com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete aEReasonReservationIncomplete$$10 = new com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete();
            identityMap.put(identity$$9, aEReasonReservationIncomplete$$10);
            aEReasonReservationIncomplete$$10.name = parcel$$6.readString();
            // Must stay second, matching the write order of name then key.
            aEReasonReservationIncomplete$$10.key = parcel$$6.readString();
            identityMap.put(identity$$7, aEReasonReservationIncomplete$$10);
            return aEReasonReservationIncomplete$$10;
        }
    }

    @Override
    public com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete getParcel() {
        return wrapped;
    }
}
