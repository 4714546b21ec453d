/*
 * Writes an ApiCar into an Android Parcel and rebuilds it field by field, in the same order both
 * ways, so a change to the order on one side must be made on the other too. write and read share
 * an IdentityCollection: a car already written into the same parcel is sent as its key alone and
 * comes back as the instance already built. Boxed numbers and the Boolean go through writeInteger
 * and readInteger, which keep null apart from zero.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiCar$$Parcelable implements Parcelable, ParcelWrapper<ApiCar> {

    private ApiCar apiCar;

    public ApiCar$$Parcelable(ApiCar apiCar) {
        this.apiCar = apiCar;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiCar, parcel, flags, new IdentityCollection());
    }

    /** Boxed fields write -1 for null, or 1 then the value; read follows the same order. */
    public static void write(ApiCar car, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a car not yet written with this collection; any other key means it
        // was, and only that key goes into the parcel.
        int identity = identityMap.getKey(car);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(car));
            writeInteger(car.id, parcel);
            parcel.writeString(car.title);
            parcel.writeString(car.imageUrl);
            writeInteger(car.seats, parcel);
            parcel.writeString(car.registration);
            parcel.writeString(car.colorCode);
            // The Boolean travels as an Integer: true gives 1 then 1, false gives 1 then 0, and
            // null gives only -1. read turns 1 back into true and any other value into false.
            writeInteger(car.isCommunauto == null ? null : car.isCommunauto ? 1 : 0, parcel);
            parcel.writeString(car.bodyStyle);
            writeInteger(car.year, parcel);
        }
    }

    private static void writeInteger(Integer value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value);
        }
    }

    private static Integer readInteger(Parcel parcel) {
        // The first int is the presence flag, and the second is read only when the flag is not
        // negative. Ints 1, 4 give 4, while -1 gives null and consumes a single int.
        return parcel.readInt() < 0 ? null : parcel.readInt();
    }

    public static ApiCar read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiCar) identityMap.get(identity);
        }
        // The car enters the collection under a reserved key before its fields are read; a key
        // still reserved when it is met again is the instance loop that throws above.
        int reservation = identityMap.reserve();
        ApiCar car = new ApiCar();
        identityMap.put(reservation, car);
        car.id = readInteger(parcel);
        car.title = parcel.readString();
        car.imageUrl = parcel.readString();
        car.seats = readInteger(parcel);
        car.registration = parcel.readString();
        car.colorCode = parcel.readString();
        Integer communauto = readInteger(parcel);
        car.isCommunauto = communauto == null ? null : communauto == 1;
        car.bodyStyle = parcel.readString();
        car.year = readInteger(parcel);
        // Maps the writer's key to the finished car, so a later reference to that key in the same
        // parcel returns this instance.
        identityMap.put(identity, car);
        return car;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiCar getParcel() {
        return apiCar;
    }

    public static final Parcelable.Creator<ApiCar$$Parcelable> CREATOR = new Parcelable.Creator<ApiCar$$Parcelable>() {
        @Override
        public ApiCar$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts with a fresh collection, as each writeToParcel does, so no
            // identities carry over between parcels.
            return new ApiCar$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiCar$$Parcelable[] newArray(int size) {
            return new ApiCar$$Parcelable[size];
        }
    };
}
