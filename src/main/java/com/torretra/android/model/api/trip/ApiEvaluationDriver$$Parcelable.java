/*
 * Moves an ApiEvaluationDriver across an Android Parcel. The framework path is CREATOR and
 * writeToParcel, each with a new IdentityCollection. The static write and read are also called by
 * the evaluation trip wrappers with their own map, so a driver shared by several objects in one
 * parcel is written once and restored as one instance. The two names, the user id and the two
 * image URLs are written flat, and read must take them in the same order.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcel wrapper for class ApiEvaluationDriver.
 * @see org.parceler.Parcel
 */
public class ApiEvaluationDriver$$Parcelable
    implements Parcelable, ParcelWrapper<ApiEvaluationDriver>
{

    private ApiEvaluationDriver apiEvaluationDriver$$0;
    public final static Parcelable.Creator<ApiEvaluationDriver$$Parcelable> CREATOR = new Creator<ApiEvaluationDriver$$Parcelable>() {


        @Override
        public ApiEvaluationDriver$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiEvaluationDriver$$Parcelable(ApiEvaluationDriver$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiEvaluationDriver$$Parcelable[] newArray(int size) {
            return new ApiEvaluationDriver$$Parcelable[size] ;
        }

    }
    ;

    public ApiEvaluationDriver$$Parcelable(ApiEvaluationDriver apiEvaluationDriver$$2) {
        apiEvaluationDriver$$0 = apiEvaluationDriver$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(apiEvaluationDriver$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ApiEvaluationDriver apiEvaluationDriver$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key other than -1 means this driver was already written in this parcel, so only its
        // key is emitted.
        int identity$$0 = identityMap$$0 .getKey(apiEvaluationDriver$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(apiEvaluationDriver$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeString(apiEvaluationDriver$$1 .firstName);
            parcel$$1 .writeString(apiEvaluationDriver$$1 .lastName);
            // userId uses a presence marker: null writes -1 alone, and 7 writes 1 and then 7.
            if (apiEvaluationDriver$$1 .userId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationDriver$$1 .userId);
            }
            parcel$$1 .writeString(apiEvaluationDriver$$1 .profileImageUrl);
            parcel$$1 .writeString(apiEvaluationDriver$$1 .defaultProfileImageUrl);
        }
    }

    public static ApiEvaluationDriver read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key that is still reserved belongs to an object whose read hasn't finished. This
        // is treated as a loop and stops deserialization rather than returning a half-built
        // driver.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiEvaluationDriver) identityMap$$1 .get(identity$$1));
        }
        // The instance is stored under a reserved key before its fields are read, and stored again
        // under the parcel's key once they are all set.
        int identity$$2 = identityMap$$1 .reserve();
        ApiEvaluationDriver apiEvaluationDriver$$3 = new ApiEvaluationDriver();
        identityMap$$1 .put(identity$$2, apiEvaluationDriver$$3);
        apiEvaluationDriver$$3 .firstName = parcel$$2 .readString();
        apiEvaluationDriver$$3 .lastName = parcel$$2 .readString();
        int int$$0 = parcel$$2 .readInt();
        apiEvaluationDriver$$3 .userId = ((int$$0)<0 ? null : ((int) parcel$$2 .readInt()));
        apiEvaluationDriver$$3 .profileImageUrl = parcel$$2 .readString();
        apiEvaluationDriver$$3 .defaultProfileImageUrl = parcel$$2 .readString();
        identityMap$$1 .put(identity$$1, apiEvaluationDriver$$3);
        return apiEvaluationDriver$$3;
    }

    @Override
    public ApiEvaluationDriver getParcel() {
        return apiEvaluationDriver$$0;
    }

}
