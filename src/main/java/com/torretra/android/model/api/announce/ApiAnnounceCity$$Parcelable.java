/*
 * Lets an ApiAnnounceCity travel through an Android Parcel by writing and reading its four fields
 * in one fixed order. The static write and read methods do the work. They share an
 * IdentityCollection that maps each instance to an integer key, so an object already seen in the
 * same pass is sent as its key alone. writeToParcel and CREATOR each start a fresh collection, so
 * that sharing never spans two top-level calls. read must consume values in exactly the order
 * write emits them: cityName, latitude, cityId, longitude.
 */
package com.torretra.android.model.api.announce;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiAnnounceCity$$Parcelable
    implements Parcelable, ParcelWrapper
{


    /**
     * The wrapped instance; it is written by writeToParcel and handed back by getParcel.
     */
    private ApiAnnounceCity apiAnnounceCity;

        public static final Parcelable.Creator<ApiAnnounceCity$$Parcelable> CREATOR = new Creator<ApiAnnounceCity$$Parcelable>() {


        @Override
        public ApiAnnounceCity$$Parcelable createFromParcel(Parcel parcel) {
                // A new IdentityCollection per incoming parcel, so keys are resolved only within
                // this one read.
                return new ApiAnnounceCity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiAnnounceCity$$Parcelable[] newArray(int size) {
                return new ApiAnnounceCity$$Parcelable[size] ;
        }

        }
;

    public ApiAnnounceCity$$Parcelable(ApiAnnounceCity apiAnnounceCity) {
            this.apiAnnounceCity = apiAnnounceCity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(apiAnnounceCity, parcel, flags, new IdentityCollection());
    }
    public static void write(ApiAnnounceCity apiAnnounceCity, Parcel parcel, int flags, IdentityCollection identityMap) {
            // getKey gives -1 for an instance not yet registered in this pass.
            int identity = identityMap .getKey(apiAnnounceCity);
            if (identity != -1) {
                    // The instance was already written earlier, so only its key goes out; read
                    // resolves that key to the same object.
                    parcel .writeInt(identity);
            } else {
                    // put registers the instance and returns its new key, which read later uses to
                    // store the rebuilt object.
                    parcel .writeInt(identityMap .put(apiAnnounceCity));
                    parcel .writeString(apiAnnounceCity .cityName);
                    // Nullable numbers get a flag int first: -1 for null, 1 followed by the value;
                    // e.g. latitude 48.5 writes 1 then 48.5, while null writes only -1.
                    if (apiAnnounceCity .latitude == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeDouble(apiAnnounceCity .latitude);
                    }
                    if (apiAnnounceCity .cityId == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeInt(apiAnnounceCity .cityId);
                    }
                    if (apiAnnounceCity .longitude == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeDouble(apiAnnounceCity .longitude);
                    }
            }
    }

    public static ApiAnnounceCity read(Parcel parcel, IdentityCollection identityMap) {
            int identity = parcel .readInt();
            // The key was seen earlier in this read, so the stored instance is reused.
            if (identityMap .containsKey(identity)) {
                    // A reserved key holds an object that is still being built, so meeting it
                    // again means a reference loop.
                    if (identityMap .isReserved(identity)) {
                            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((ApiAnnounceCity) identityMap .get(identity));
            } else {
                    // Reserves a slot and stores the empty instance before fields are read, so any
                    // nested lookup during construction finds it.
                    int key = identityMap .reserve();
                    ApiAnnounceCity apiAnnounceCity = new ApiAnnounceCity();
                    identityMap .put(key, apiAnnounceCity);
                    apiAnnounceCity .cityName = parcel .readString();
                    Double latitude;
                    // Any negative flag means null, matching the -1 that write emits; otherwise
                    // the value follows.
                    if (parcel .readInt() < 0) {
                            latitude = null;
                    } else {
                            latitude = parcel .readDouble();
                    }
                    apiAnnounceCity .latitude = latitude;
                    Integer cityId;
                    if (parcel .readInt() < 0) {
                            cityId = null;
                    } else {
                            cityId = parcel .readInt();
                    }
                    apiAnnounceCity .cityId = cityId;
                    Double longitude;
                    if (parcel .readInt() < 0) {
                            longitude = null;
                    } else {
                            longitude = parcel .readDouble();
                    }
                    apiAnnounceCity .longitude = longitude;
                    // Stores the finished object under the key read from the parcel, so later
                    // references to it return this same instance.
                    identityMap .put(identity, apiAnnounceCity);
                    return apiAnnounceCity;
            }
    }

    @Override
    public int describeContents() {
            // No file descriptors are carried, so no content flags are set.
            return 0;
    }

    @Override
    public ApiAnnounceCity getParcel() {
            return apiAnnounceCity;
    }
}
