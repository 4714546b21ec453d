package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

/**
 * Parcelable wrapper for ApiLocation. Write and read must handle the fields in the same order, lng
 * before lat.
 */
public class ApiLocation$$Parcelable implements Parcelable, ParcelWrapper<ApiLocation> {

    public static final Parcelable.Creator<ApiLocation$$Parcelable> CREATOR = new Creator<ApiLocation$$Parcelable>() {
        @Override
        public ApiLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiLocation$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public ApiLocation$$Parcelable[] newArray(int length) {
            return new ApiLocation$$Parcelable[length];
        }
    };

    private ApiLocation apiLocation;

    public ApiLocation$$Parcelable(ApiLocation apiLocation) {
        super();
        this.apiLocation = apiLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiLocation, parcel, flags, new a_2());
    }

    /**
     * After the leading int, each coordinate is a marker int (-1 for null, 1 for present),
     * followed by the double only when present.
     */
    public static void write(ApiLocation object, Parcel parcel, int flags, a_2 cache) {
        int identity = cache.c(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.e(object));
            // lng goes first. Swapping it with lat here without also swapping read would silently
            // exchange the coordinates.
            if (object.lng == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble((object.lng).doubleValue());
            }
            if (object.lat == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble((object.lat).doubleValue());
            }
        }
    }

    public static ApiLocation read(Parcel parcel, a_2 cache) {
        int identity = parcel.readInt();
        if (cache.a(identity)) {
            if (cache.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiLocation) cache.b(identity);
            }
        } else {
            int key = cache.e(a_2.b);
            ApiLocation ApiLocation;
            ApiLocation = new ApiLocation();
            cache.f(key, ApiLocation);
            // The marker is read before deciding whether a double follows, so a null coordinate
            // consumes just one int.
            ApiLocation.lng = (parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
            ApiLocation.lat = (parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
            cache.f(identity, ApiLocation);
            return ApiLocation;
        }
    }

    @Override
    public ApiLocation getParcel() {
        return apiLocation;
    }

}
