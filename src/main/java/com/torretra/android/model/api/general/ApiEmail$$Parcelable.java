/*
 * Moves an ApiEmail through an Android Parcel. The CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static write and read, which ApiMember$$Parcelable also
 * calls with its own shared cache. Both sides use one layout: an identity int, then the nullable
 * privacy flag, then the value string.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiEmail$$Parcelable implements Parcelable, ParcelWrapper<ApiEmail> {

    public static final Parcelable.Creator<ApiEmail$$Parcelable> CREATOR = new Creator<ApiEmail$$Parcelable>() {
        @Override
        public ApiEmail$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiEmail$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiEmail$$Parcelable[] newArray(int length) {
            return new ApiEmail$$Parcelable[length];
        }
    };

    private ApiEmail apiEmail;

    public ApiEmail$$Parcelable(ApiEmail apiEmail) {
        super();
        this.apiEmail = apiEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiEmail, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiEmail object, Parcel parcel, int flags, IdentityCollection cache) {
        // An object already in this cache gets back its number, and only that number is written;
        // -1 means it has not been seen yet.
        int identity = cache.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.put(object));
            // The nullable Boolean is written with a marker first: null writes only -1, otherwise
            // 1 follows with 1 or 0, so true writes 1, 1.
            if (object.privacy == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((object.privacy) ? 1 : 0);
            }
            parcel.writeString(object.value);
        }
    }

    public static ApiEmail read(Parcel parcel, IdentityCollection cache) {
        int identity = parcel.readInt();
        if (cache.containsKey(identity)) {
            // A reserved identity means its object is still being built, so the read stops with an
            // exception instead of returning it.
            if (cache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiEmail) cache.get(identity);
            }
        } else {
            int key = cache.reserve();
            ApiEmail ApiEmail;
            ApiEmail = new ApiEmail();
            cache.put(key, ApiEmail);
            // Reads the marker int. A negative marker leaves null and reads nothing more.
            // Otherwise the next int gives true if it is 1 and false for anything else.
            ApiEmail.privacy = (parcel.readInt() < 0) ? null : parcel.readInt() == 1;
            ApiEmail.value = parcel.readString();
            cache.put(identity, ApiEmail);
            return ApiEmail;
        }
    }

    @Override
    public ApiEmail getParcel() {
        return apiEmail;
    }

}
