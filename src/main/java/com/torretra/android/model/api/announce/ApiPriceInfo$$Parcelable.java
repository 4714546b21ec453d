/*
 * Lets an ApiPriceInfo travel through an Android Parcel by writing and reading its three nullable
 * numeric fields in the order suggestedPrice, distance, maxPrice. The static write and read
 * methods share an IdentityCollection that assigns each instance an integer key, so an instance
 * seen twice in one pass is sent as its key alone. writeToParcel and CREATOR each begin a fresh
 * collection. read must follow write's order exactly, or values land in the wrong fields.
 */
package com.torretra.android.model.api.announce;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiPriceInfo$$Parcelable
    implements Parcelable, ParcelWrapper
{


    /**
     * The wrapped instance, written out by writeToParcel and returned by getParcel.
     */
    private ApiPriceInfo apiPriceInfo;

        public static final Parcelable.Creator<ApiPriceInfo$$Parcelable> CREATOR = new Creator<ApiPriceInfo$$Parcelable>() {


        @Override
        public ApiPriceInfo$$Parcelable createFromParcel(Parcel parcel) {
                // A fresh IdentityCollection per parcel limits key resolution to this read.
                return new ApiPriceInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiPriceInfo$$Parcelable[] newArray(int size) {
                return new ApiPriceInfo$$Parcelable[size] ;
        }

        }
;

    public ApiPriceInfo$$Parcelable(ApiPriceInfo apiPriceInfo) {
            this.apiPriceInfo = apiPriceInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
            write(apiPriceInfo, parcel, flags, new IdentityCollection());
    }
    public static void write(ApiPriceInfo apiPriceInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
            // -1 from getKey means this instance has not been written in this pass.
            int identity = identityMap .getKey(apiPriceInfo);
            if (identity != -1) {
                    // Already written, so only the key is sent and the reader reuses the earlier
                    // object.
                    parcel .writeInt(identity);
            } else {
                    // Registers the instance and writes its new key ahead of the field values.
                    parcel .writeInt(identityMap .put(apiPriceInfo));
                    // Each number is preceded by a flag: -1 for null, or 1 and then the value;
                    // e.g. maxPrice 250 writes 1 then 250.
                    if (apiPriceInfo .suggestedPrice == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeInt(apiPriceInfo .suggestedPrice);
                    }
                    if (apiPriceInfo .distance == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeDouble(apiPriceInfo .distance);
                    }
                    if (apiPriceInfo .maxPrice == null) {
                            parcel .writeInt(-1);
                    } else {
                            parcel .writeInt(1);
                            parcel .writeInt(apiPriceInfo .maxPrice);
                    }
            }
    }

    public static ApiPriceInfo read(Parcel parcel, IdentityCollection identityMap) {
            int identity = parcel .readInt();
            if (identityMap .containsKey(identity)) {
                    // A reserved key belongs to an object still under construction, so a repeat
                    // means a loop.
                    if (identityMap .isReserved(identity)) {
                            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((ApiPriceInfo) identityMap .get(identity));
            } else {
                    // The empty instance is stored under a reserved key before its fields are
                    // read.
                    int key = identityMap .reserve();
                    ApiPriceInfo apiPriceInfo = new ApiPriceInfo();
                    identityMap .put(key, apiPriceInfo);
                    Integer suggestedPrice;
                    // A negative flag means the value was null and nothing further was written for
                    // it.
                    if (parcel .readInt() < 0) {
                            suggestedPrice = null;
                    } else {
                            suggestedPrice = parcel .readInt();
                    }
                    apiPriceInfo .suggestedPrice = suggestedPrice;
                    Double distance;
                    if (parcel .readInt() < 0) {
                            distance = null;
                    } else {
                            distance = parcel .readDouble();
                    }
                    apiPriceInfo .distance = distance;
                    Integer maxPrice;
                    if (parcel .readInt() < 0) {
                            maxPrice = null;
                    } else {
                            maxPrice = parcel .readInt();
                    }
                    apiPriceInfo .maxPrice = maxPrice;
                    // Records the finished instance under the parcel's key so later references
                    // resolve to it.
                    identityMap .put(identity, apiPriceInfo);
                    return apiPriceInfo;
            }
    }

    @Override
    public int describeContents() {
            // Reports no special contents such as file descriptors.
            return 0;
    }

    @Override
    public ApiPriceInfo getParcel() {
            return apiPriceInfo;
    }
}
