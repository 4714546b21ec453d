/*
 * Carries an ApiLocation through an Android Parcel with the same identity scheme as the other
 * wrappers in this package. write and read share one layout: an identity int, then lng, then lat,
 * each as a presence marker followed by a double when the value is present.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiLocation$$Parcelable implements Parcelable, ParcelWrapper<ApiLocation> {

    public static final Parcelable.Creator<ApiLocation$$Parcelable> CREATOR = new Creator<ApiLocation$$Parcelable>() {
        @Override
        public ApiLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiLocation$$Parcelable(read(parcel, new IdentityCollection()));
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
        write(apiLocation, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiLocation object, Parcel parcel, int flags, IdentityCollection cache) {
        int identity = cache.getKey(object);
        // An object that was seen before is written as its identity alone, so the reader hands
        // back the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.put(object));
            // lng goes before lat, and read must keep that order or the two coordinates swap. For
            // lat 10.5 and lng null the body is -1, then 1 and 10.5.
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

    public static ApiLocation read(Parcel parcel, IdentityCollection cache) {
        int identity = parcel.readInt();
        if (cache.containsKey(identity)) {
            // An identity whose object is still reserved points back into an unfinished instance,
            // and the read refuses it.
            if (cache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiLocation) cache.get(identity);
            }
        } else {
            int key = cache.reserve();
            ApiLocation ApiLocation;
            ApiLocation = new ApiLocation();
            // Cached before its fields are filled, so the reserved slot already holds the
            // instance.
            cache.put(key, ApiLocation);
            // A negative marker yields null without consuming a double, which matches the writer
            // skipping the double for a missing value.
            ApiLocation.lng = (parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
            ApiLocation.lat = (parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble()));
            cache.put(identity, ApiLocation);
            return ApiLocation;
        }
    }

    @Override
    public ApiLocation getParcel() {
        return apiLocation;
    }

}
