/*
 * Moves a RequestAddNewPickupPoint across an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel calls write, and CREATOR calls read, each with a fresh IdentityCollection. Both
 * sides must handle the fields in the same order: address, latitude, name, detail, cityId,
 * longitude. Each nullable Double is preceded by a flag int, -1 for null and 1 otherwise. The
 * IdentityCollection lets an instance already seen in the same pass travel as just its id, so
 * adding or reordering a field means changing write and read together.
 */
package com.torretra.android.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequestAddNewPickupPoint$$Parcelable implements Parcelable, ParcelWrapper<RequestAddNewPickupPoint> {
    private RequestAddNewPickupPoint requestAddNewPickupPoint;
    public static final Parcelable.Creator<RequestAddNewPickupPoint$$Parcelable> CREATOR = new Creator<RequestAddNewPickupPoint$$Parcelable>() {
        @Override
        public RequestAddNewPickupPoint$$Parcelable createFromParcel(Parcel parcel) {
            return new RequestAddNewPickupPoint$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequestAddNewPickupPoint$$Parcelable[] newArray(int size) {
            return new RequestAddNewPickupPoint$$Parcelable[size];
        }
    };
    public RequestAddNewPickupPoint$$Parcelable(RequestAddNewPickupPoint requestAddNewPickupPoint) {
        this.requestAddNewPickupPoint = requestAddNewPickupPoint;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(requestAddNewPickupPoint, parcel, flags, new IdentityCollection());
    }

    /**
     * If the point was already written in this pass, only its id is written. Otherwise the id
     * returned by put comes first, followed by the fields.
     */
    public static void write(RequestAddNewPickupPoint point, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(point);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(point));
            parcel.writeString(point.address);
            if (point.latitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(point.latitude);
            }
            parcel.writeString(point.name);
            parcel.writeString(point.detail);
            // cityId is a primitive int, so it is written without a null flag.
            parcel.writeInt(point.cityId);
            if (point.longitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(point.longitude);
            }
        }
    }

    /**
     * Reads the id first. A known id returns the instance already built. A new id builds a fresh
     * point and reads its fields in write's order.
     */
    public static RequestAddNewPickupPoint read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id belongs to an object whose fields are still being read, meaning the
            // data refers back to itself, so deserialization stops with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RequestAddNewPickupPoint) identityMap.get(id);
        } else {
            // The slot is reserved and the empty point stored in it before any fields are read, so
            // a loop is detected instead of recursing.
            int reservation = identityMap.reserve();
            RequestAddNewPickupPoint point = new RequestAddNewPickupPoint();
            identityMap.put(reservation, point);
            point.address = parcel.readString();
            Double latitude;
            // Any negative flag, such as the -1 written for null, yields null; otherwise the
            // double follows.
            if (parcel.readInt() < 0) {
                latitude = null;
            } else {
                latitude = parcel.readDouble();
            }
            point.latitude = latitude;
            point.name = parcel.readString();
            point.detail = parcel.readString();
            point.cityId = parcel.readInt();
            Double longitude;
            if (parcel.readInt() < 0) {
                longitude = null;
            } else {
                longitude = parcel.readDouble();
            }
            point.longitude = longitude;
            // Registers the finished point under the id the writer assigned, so later references
            // in the same pass resolve to this instance.
            identityMap.put(id, point);
            return point;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents include no file descriptors.
        return 0;
    }

    @Override
    public RequestAddNewPickupPoint getParcel() {
        return requestAddNewPickupPoint;
    }
}
