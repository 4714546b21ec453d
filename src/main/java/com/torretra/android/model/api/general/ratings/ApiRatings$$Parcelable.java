/*
 * Lets Android carry an ApiRatings list inside a Parcel, and leaves the format of the elements to
 * ApiRatingsParceler. writeToParcel and the CREATOR each start a fresh IdentityCollection. The
 * static write and read methods then use that collection to map each object to an int id, so a
 * list instance met again is written as its id alone and read back as the same instance. read must
 * consume exactly what write produced, in the same order.
 */
package com.torretra.android.model.api.general.ratings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ApiRatings. The parcel holds an int id per list, followed the first time
 * by the elements as ApiRatingsParceler writes them, so both sides must change together.
 */
public class ApiRatings$$Parcelable
    implements Parcelable, ParcelWrapper<com.torretra.android.model.api.general.ratings.ApiRatings>
{

    /**
     * Set once by the constructor and returned as is by getParcel.
     */
    private com.torretra.android.model.api.general.ratings.ApiRatings apiRatings;

    public ApiRatings$$Parcelable(com.torretra.android.model.api.general.ratings.ApiRatings ratings) {
        apiRatings = ratings;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiRatings, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.general.ratings.ApiRatings ratings, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this instance has not yet been written with this identity map. Any
        // other value is the id assigned when it was first written.
        int id = identityMap .getKey(ratings);
        if (id != -1) {
            // A repeat occurrence writes only its id, because the elements are already in the
            // parcel earlier on.
            parcel .writeInt(id);
        } else {
            // put assigns and returns a new id. Writing that id before the elements lets read
            // register the rebuilt list under the same number.
            parcel .writeInt(identityMap .put(ratings));
            new ApiRatingsParceler().toParcel(ratings, parcel);
        }
    }

    @Override
    public com.torretra.android.model.api.general.ratings.ApiRatings getParcel() {
        return apiRatings;
    }

    public static final Parcelable.Creator<ApiRatings$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.general.ratings.ApiRatings$$Parcelable>() {


        @Override
        public com.torretra.android.model.api.general.ratings.ApiRatings$$Parcelable createFromParcel(Parcel parcel) {
            return new com.torretra.android.model.api.general.ratings.ApiRatings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.general.ratings.ApiRatings$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.general.ratings.ApiRatings$$Parcelable[size];
        }

    }
    ;

    public static com.torretra.android.model.api.general.ratings.ApiRatings read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            // A reserved id means the list was requested while it was still being rebuilt.
            // Returning it here would hand out an incomplete object, so reading stops instead.
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // The id was seen earlier in this parcel, so the existing instance is returned and
                // no elements are read.
                return ((com.torretra.android.model.api.general.ratings.ApiRatings) identityMap .get(id));
            }
        } else {
            // Reserving an id first marks this list as in progress. A nested request for it during
            // fromParcel then reaches the reserved branch above.
            int placeholderId = identityMap .reserve();
            com.torretra.android.model.api.general.ratings.ApiRatings ratings = new ApiRatingsParceler().fromParcel(parcel);
            identityMap .put(placeholderId, ratings);
            // Storing the list under the id that was written lets any later occurrence of that id
            // resolve to this same list.
            identityMap .put(id, ratings);
            return ratings;
        }
    }

}
