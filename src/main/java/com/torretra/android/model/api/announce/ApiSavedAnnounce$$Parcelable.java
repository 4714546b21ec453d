/*
 * Lets an ApiSavedAnnounce travel through an Android Parcel. The two nullable city ids are written
 * with a presence flag, then description, paymentMethod and title follow as strings. The static
 * write and read methods share an IdentityCollection that numbers each instance, so a repeat
 * within one pass is sent as its key. writeToParcel and CREATOR each use a fresh collection, and
 * read must mirror write's order exactly.
 */
package com.torretra.android.model.api.announce;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiSavedAnnounce$$Parcelable
    implements Parcelable, ParcelWrapper
{


    /**
     * The wrapped instance, written by writeToParcel and returned by getParcel.
     */
    private ApiSavedAnnounce apiSavedAnnounce;

        public static final Parcelable.Creator<ApiSavedAnnounce$$Parcelable> CREATOR = new Creator<ApiSavedAnnounce$$Parcelable>() {


        @Override
        public ApiSavedAnnounce$$Parcelable createFromParcel(Parcel parcel) {
                // A new IdentityCollection per parcel keeps key lookups local to this read.
                return new ApiSavedAnnounce$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSavedAnnounce$$Parcelable[] newArray(int size) {
                return new ApiSavedAnnounce$$Parcelable[size] ;
        }

        }
;

    public ApiSavedAnnounce$$Parcelable(ApiSavedAnnounce apiSavedAnnounce) {
            this.apiSavedAnnounce = apiSavedAnnounce;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(apiSavedAnnounce, parcel, flags, new IdentityCollection());
    }
    public static void write(ApiSavedAnnounce apiSavedAnnounce, Parcel parcel, int flags, IdentityCollection identityMap) {
            // getKey yields -1 until the instance is registered in this pass.
            int identity = identityMap .getKey(apiSavedAnnounce);
            if (identity != -1) {
                    // Repeat occurrence, so only the key is written.
                    parcel .writeInt(identity);
            } else {
                    parcel .writeInt(identityMap .put(apiSavedAnnounce));
                    // Flag -1 marks a null id; otherwise 1 is written followed by the id, e.g. 7
                    // writes 1 then 7.
                    if (apiSavedAnnounce .departureCityId == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeInt(apiSavedAnnounce .departureCityId);
                    }
                    if (apiSavedAnnounce .destinationCityId == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeInt(apiSavedAnnounce .destinationCityId);
                    }
                    // writeString accepts null, so the strings need no flag and read back as null.
                    parcel .writeString(apiSavedAnnounce .description);
                    parcel .writeString(apiSavedAnnounce .paymentMethod);
                    parcel .writeString(apiSavedAnnounce .title);
            }
    }

    public static ApiSavedAnnounce read(Parcel parcel, IdentityCollection identityMap) {
            int identity = parcel .readInt();
            if (identityMap .containsKey(identity)) {
                    // Meeting a reserved key means the object is still being built, so a reference
                    // loop exists.
                    if (identityMap .isReserved(identity)) {
                            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((ApiSavedAnnounce) identityMap .get(identity));
            } else {
                    // The empty instance is stored under a reserved key before its fields are
                    // filled.
                    int key = identityMap .reserve();
                    ApiSavedAnnounce apiSavedAnnounce = new ApiSavedAnnounce();
                    identityMap .put(key, apiSavedAnnounce);
                    Integer departureCityId;
                    // A negative flag means the id was null.
                    if (parcel .readInt() < 0) {
                            departureCityId = null;
                    } else {
                            departureCityId = parcel .readInt();
                    }
                    apiSavedAnnounce .departureCityId = departureCityId;
                    Integer destinationCityId;
                    if (parcel .readInt() < 0) {
                            destinationCityId = null;
                    } else {
                            destinationCityId = parcel .readInt();
                    }
                    apiSavedAnnounce .destinationCityId = destinationCityId;
                    apiSavedAnnounce .description = parcel .readString();
                    apiSavedAnnounce .paymentMethod = parcel .readString();
                    apiSavedAnnounce .title = parcel .readString();
                    // Stores the completed instance under the parcel's key for later references.
                    identityMap .put(identity, apiSavedAnnounce);
                    return apiSavedAnnounce;
            }
    }

    @Override
    public int describeContents() {
            // No file descriptors are involved.
            return 0;
    }

    @Override
    public ApiSavedAnnounce getParcel() {
            return apiSavedAnnounce;
    }
}
