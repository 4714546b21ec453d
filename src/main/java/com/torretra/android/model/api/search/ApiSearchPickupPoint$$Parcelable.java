/*
 * Lets an ApiSearchPickupPoint travel inside an Android Parcel by writing its fields into the
 * parcel and reading them back in one fixed order: address, footer flag, latitude, name,
 * pickupPointId, detail, longitude. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. These are public, so a
 * caller can share one collection across several objects. Within that collection, an instance
 * already written is emitted only as its identity key, and read returns the instance already built
 * for that key.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ApiSearchPickupPoint$$Parcelable
        implements Parcelable, ParcelWrapper<ApiSearchPickupPoint>
{

    /**
     * The wrapped point, returned unchanged by getParcel.
     */
    private ApiSearchPickupPoint apiSearchPickupPoint;

    public ApiSearchPickupPoint$$Parcelable(ApiSearchPickupPoint point) {
        apiSearchPickupPoint = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSearchPickupPoint, parcel, flags, new IdentityCollection());
    }

    /**
     * An int identity always comes first. When getKey returns -1, the point has not been seen in
     * this collection, so it is registered and all of its fields follow. Otherwise only the
     * existing key is written.
     */
    public static void write(ApiSearchPickupPoint point, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(point);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identities.put(point));
            parcel.writeString(point.address);
            // Each nullable boxed field is prefixed by a marker so that read can restore null: -1
            // alone for null, or 1 followed by the value. For example, a latitude of 52.5 writes 1
            // then 52.5, while a null latitude writes just -1.
            if (point.isAddNewLocationFooter == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The Boolean is stored as an int: 1 for true, 0 for false.
                parcel.writeInt(point.isAddNewLocationFooter ? 1 : 0);
            }
            if (point.latitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(point.latitude);
            }
            parcel.writeString(point.name);
            if (point.pickupPointId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(point.pickupPointId);
            }
            parcel.writeString(point.detail);
            if (point.longitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(point.longitude);
            }
        }
    }

    public static final Creator<ApiSearchPickupPoint$$Parcelable> CREATOR = new Creator<ApiSearchPickupPoint$$Parcelable>() {
        @Override
        public ApiSearchPickupPoint$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiSearchPickupPoint$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSearchPickupPoint$$Parcelable[] newArray(int size) {
            return new ApiSearchPickupPoint$$Parcelable[size];
        }
    };

    /**
     * Must consume values in exactly the order write produced them; any mismatch shifts every
     * later field.
     */
    public static ApiSearchPickupPoint read(Parcel parcel, IdentityCollection identities) {
        Boolean footerFlag;
        Integer pickupPointId;
        // One temporary variable serves both latitude and longitude; it is reassigned before each
        // use.
        Double coordinate;
        int identity = parcel.readInt();
        // A key already present means this point was decoded earlier from the same parcel. A key
        // that is still only reserved means its construction has not finished, and this is treated
        // as a loop.
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSearchPickupPoint) identities.get(identity);
        }
        // The empty instance is stored under a freshly reserved key before any field is read. It
        // is stored under the written identity only once every field is set, at the end.
        int reservation = identities.reserve();
        ApiSearchPickupPoint point;
        point = new ApiSearchPickupPoint();
        identities.put(reservation, point);
        point.address = parcel.readString();
        // Any negative marker yields null; otherwise a second value follows. The flag becomes true
        // only when that value is exactly 1.
        if (parcel.readInt() < 0) {
            footerFlag = null;
        } else {
            footerFlag = parcel.readInt() == 1;
        }
        point.isAddNewLocationFooter = footerFlag;
        if (parcel.readInt() < 0) {
            coordinate = null;
        } else {
            coordinate = parcel.readDouble();
        }
        point.latitude = coordinate;
        point.name = parcel.readString();
        if (parcel.readInt() < 0) {
            pickupPointId = null;
        } else {
            pickupPointId = parcel.readInt();
        }
        point.pickupPointId = pickupPointId;
        point.detail = parcel.readString();
        if (parcel.readInt() < 0) {
            coordinate = null;
        } else {
            coordinate = parcel.readDouble();
        }
        point.longitude = coordinate;
        identities.put(identity, point);
        return point;
    }

    @Override
    public ApiSearchPickupPoint getParcel() {
        return apiSearchPickupPoint;
    }

}
