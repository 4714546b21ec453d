/*
 * Writes and reads a single Rating field by field through Parcel, and tracks instances by id in
 * the same way as the list wrapper. Each boxed field is preceded by an int flag, -1 for null and 1
 * for present, so null stays distinct from zero after the round trip. The Parcel holds no field
 * names, so write and read must keep the reviews, name, value order identical.
 */
package com.torretra.android.model.api.general.ratings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Rating$$Parcelable
    implements Parcelable, ParcelWrapper<com.torretra.android.model.api.general.ratings.Rating>
{

    private com.torretra.android.model.api.general.ratings.Rating rating;

    public Rating$$Parcelable(com.torretra.android.model.api.general.ratings.Rating rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(rating, parcel, flags, new IdentityCollection());
    }

    /**
     * With reviews 5, a name and value 4.5, the parcel after the id holds 1, 5, the name string,
     * 1, 4.5. With both numbers null it holds -1, the name string, -1.
     */
    public static void write(com.torretra.android.model.api.general.ratings.Rating rating, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap .getKey(rating);
        if (id != -1) {
            parcel .writeInt(id);
        } else {
            parcel .writeInt(identityMap .put(rating));
            // The fields are read directly, which works because they have package access and this
            // class is in Rating's package.
            if (rating .reviews == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(rating .reviews);
            }
            // The name needs no flag, because writeString and readString carry null on their own.
            parcel .writeString(rating .name);
            if (rating .value == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(rating .value);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.general.ratings.Rating getParcel() {
        return rating;
    }

    public static final Parcelable.Creator<Rating$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.general.ratings.Rating$$Parcelable>() {


        @Override
        public com.torretra.android.model.api.general.ratings.Rating$$Parcelable createFromParcel(Parcel parcel) {
            return new com.torretra.android.model.api.general.ratings.Rating$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.general.ratings.Rating$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.general.ratings.Rating$$Parcelable[size];
        }

    }
    ;

    public static com.torretra.android.model.api.general.ratings.Rating read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.torretra.android.model.api.general.ratings.Rating) identityMap .get(id));
            }
        } else {
            int placeholderId = identityMap .reserve();
            // Unlike the list wrapper, the new instance is stored under the placeholder before any
            // of its fields are read.
            com.torretra.android.model.api.general.ratings.Rating rating = new com.torretra.android.model.api.general.ratings.Rating();
            identityMap .put(placeholderId, rating);
            // The first readInt consumes the flag. The second readInt, which runs only when the
            // flag is not negative, consumes the value, matching the two writes in write.
            rating .reviews = ((parcel .readInt() < 0) ? null : parcel .readInt());
            rating .name = parcel .readString();
            // Same flag-then-value pattern as reviews. With -1 the double is never read, since
            // write never wrote one.
            rating .value = ((parcel .readInt() < 0) ? null : parcel .readDouble());
            // Registering under the written id lets later references to that id return this
            // instance.
            identityMap .put(id, rating);
            return rating;
        }
    }

}
