/*
 * Parceler wrapper that writes an AEResponsePagination to an Android Parcel and rebuilds it. Each
 * object is written as an identity int, and only on its first appearance is it followed by its six
 * Integer fields, each as -1 for null or as 1 followed by the value. An IdentityCollection shared
 * across one write or read gives each object a key, so later references write only that key and
 * read back the same instance. The read and write sides must keep the same field order.
 */
package com.torretra.android.model.responses.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AEResponsePagination$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.responses.base.AEResponsePagination> {

    private com.torretra.android.model.responses.base.AEResponsePagination pagination;

    public AEResponsePagination$$Parcelable(com.torretra.android.model.responses.base.AEResponsePagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is created for each top-level write, so references are shared
        // only within this one parcel write.
        AEResponsePagination$$Parcelable.write(pagination, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.responses.base.AEResponsePagination pagination, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this object has not yet been written in this collection. A repeat
        // writes only its earlier key.
        int identity = identityMap.getKey(pagination);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new key. It is written before the fields so read can
            // register the object under it.
            parcel.writeInt(identityMap.put(pagination));
            // For example, total = 25 writes 1 then 25, while a null total writes -1 alone.
            if (pagination.total == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.total);
            }
            if (pagination.perPage == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.perPage);
            }
            if (pagination.lastPage == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.lastPage);
            }
            if (pagination.from == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.from);
            }
            if (pagination.to == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.to);
            }
            if (pagination.currentPage == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(pagination.currentPage);
            }
        }
    }

    @Override
    public com.torretra.android.model.responses.base.AEResponsePagination getParcel() {
        return pagination;
    }

    /**
     * Android uses this to rebuild the wrapper, and each createFromParcel starts read with its own
     * fresh IdentityCollection.
     */
    public static final Parcelable.Creator<com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable>() {
        @Override
        public com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable createFromParcel(Parcel parcel) {
            return new com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable(com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable[] newArray(int size) {
            // Entries of the new array are null until filled.
            return new com.torretra.android.model.responses.base.AEResponsePagination$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.responses.base.AEResponsePagination read(Parcel parcel, IdentityCollection identityMap) {
        // The identity int always comes first, matching the order used by write.
        int identity = parcel.readInt();
        // A key that is known but still reserved means its object is only partly built, so the
        // reference loops back into itself.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The object was already read in this pass, so the same instance is returned and
            // shared references are preserved.
            return (com.torretra.android.model.responses.base.AEResponsePagination) identityMap.get(identity);
        }
        // The key is reserved before the fields are read, so a reference that reaches this object
        // while it is being built is detected above.
        int key = identityMap.reserve();
        com.torretra.android.model.responses.base.AEResponsePagination pagination = new com.torretra.android.model.responses.base.AEResponsePagination();
        identityMap.put(key, pagination);
        // The readInt in the condition consumes the flag, and the second readInt consumes the
        // value only when the flag is not negative. For example, -1 gives null after one int, and
        // 1, 25 gives 25 after two ints.
        pagination.total = parcel.readInt() < 0 ? null : parcel.readInt();
        pagination.perPage = parcel.readInt() < 0 ? null : parcel.readInt();
        pagination.lastPage = parcel.readInt() < 0 ? null : parcel.readInt();
        pagination.from = parcel.readInt() < 0 ? null : parcel.readInt();
        pagination.to = parcel.readInt() < 0 ? null : parcel.readInt();
        pagination.currentPage = parcel.readInt() < 0 ? null : parcel.readInt();
        // The object is also stored under the identity written by the sender, which is what later
        // back-references in the same parcel carry.
        identityMap.put(identity, pagination);
        return pagination;
    }
}
