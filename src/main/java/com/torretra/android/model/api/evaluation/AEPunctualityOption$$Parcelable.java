/*
 * Copies an AEPunctualityOption into and out of an Android Parcel. write puts an identity key
 * first, then name and the key enum's constant name, and read consumes them in that same order to
 * rebuild the object. Both take an IdentityCollection that callers such as the evaluation wrappers
 * pass down through a whole object graph, so one instance referenced twice is written once and
 * read back as one shared object. writeToParcel and CREATOR each start a fresh collection per
 * top-level parcel.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class AEPunctualityOption$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.AEPunctualityOption> {

    private com.torretra.android.model.api.evaluation.AEPunctualityOption wrapped;

    public AEPunctualityOption$$Parcelable(com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$2) {
        wrapped = aEPunctualityOption$$2;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(wrapped, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$4, Parcel parcel$$5, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // that key goes out and the reader maps it back to the earlier object.
        int identity$$6 = identityMap.getKey(aEPunctualityOption$$4);
        if (identity$$6 != -1) {
            parcel$$5.writeInt(identity$$6);
        } else {
            identity$$6 = identityMap.put(aEPunctualityOption$$4);
            parcel$$5.writeInt(identity$$6);
            // Field order must mirror read; swapping these two writes would put each value into
            // the other field.
            parcel$$5.writeString(aEPunctualityOption$$4.name);
            com.torretra.android.model.api.evaluation.PunctualityType punctualityType$$0 = aEPunctualityOption$$4.key;
            // A null key is written as a null string so read can restore null.
            parcel$$5.writeString(punctualityType$$0 == null ? null : punctualityType$$0.name());
        }
    }

    public static final android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable>() {

        @Override
        public com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.AEPunctualityOption read(Parcel parcel$$7, IdentityCollection identityMap) {
        int identity$$8 = parcel$$7.readInt();
        // A key seen before returns the existing instance; if it is still reserved, the object
        // refers to itself while being built, so reading stops.
        if (identityMap.containsKey(identity$$8)) {
            if (identityMap.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.evaluation.AEPunctualityOption) identityMap.get(identity$$8);
        } else {
            int identity$$10 = identityMap.reserve();
            com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$11 = new com.torretra.android.model.api.evaluation.AEPunctualityOption();
            identityMap.put(identity$$10, aEPunctualityOption$$11);
            aEPunctualityOption$$11.name = parcel$$7.readString();
            String string$$0 = parcel$$7.readString();
            // Enum.valueOf throws IllegalArgumentException when the string names no
            // PunctualityType constant.
            aEPunctualityOption$$11.key = string$$0 == null ? null : Enum.valueOf(PunctualityType.class, string$$0);
            identityMap.put(identity$$8, aEPunctualityOption$$11);
            return aEPunctualityOption$$11;
        }
    }

    @Override
    public com.torretra.android.model.api.evaluation.AEPunctualityOption getParcel() {
        return wrapped;
    }
}
