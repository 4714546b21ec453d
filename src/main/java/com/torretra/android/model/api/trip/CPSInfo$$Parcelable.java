/*
 * Parcels a CPSInfo with Parceler's identity scheme. The first write of an instance emits a new
 * identity number followed by total and then confirmed, while a repeat emits only the number. read
 * must consume exactly that sequence. The static write and read let an enclosing wrapper share its
 * IdentityCollection.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CPSInfo$$Parcelable implements Parcelable, ParcelWrapper<CPSInfo> {

    private CPSInfo cpsInfo;

    public CPSInfo$$Parcelable(CPSInfo cpsInfo) {
        this.cpsInfo = cpsInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cpsInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(CPSInfo cpsInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(cpsInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(cpsInfo));
            // Each Integer goes out as a flag and a value: -1 alone for null, or 1 followed by the
            // number, so total 5 becomes 1, 5.
            if (cpsInfo.total == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(cpsInfo.total);
            }
            if (cpsInfo.confirmed == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(cpsInfo.confirmed);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CPSInfo$$Parcelable> CREATOR = new Parcelable.Creator<CPSInfo$$Parcelable>() {
        @Override
        public CPSInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new CPSInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CPSInfo$$Parcelable[] newArray(int size) {
            return new CPSInfo$$Parcelable[size];
        }
    };

    public static CPSInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known number means the object was already rebuilt; one that is still only reserved is
        // part of a loop and stops the read with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CPSInfo) identityMap.get(identity);
        }
        // Registers the new empty CPSInfo before its fields are read, so the map already holds its
        // slot.
        int reservation = identityMap.reserve();
        CPSInfo cpsInfo = new CPSInfo();
        identityMap.put(reservation, cpsInfo);
        // The field order here, total then confirmed, must match write.
        cpsInfo.total = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        cpsInfo.confirmed = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // Stores the object under the parcel's identity number for later references.
        identityMap.put(identity, cpsInfo);
        return cpsInfo;
    }

    @Override
    public CPSInfo getParcel() {
        return cpsInfo;
    }

}
