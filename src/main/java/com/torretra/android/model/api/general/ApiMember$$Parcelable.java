/*
 * Writes an ApiMember to an Android Parcel and rebuilds it by walking its fields in one fixed
 * order. Nested ApiProfile, ApiEmail and Phone values go through their own static write and read
 * with the same IdentityCollection, so an object reached twice is stored once and read back as one
 * instance. Security checks, ratings and phones use separate parceler classes that take no cache.
 * read must mirror write step by step, because the parcel holds no field names.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.general.phones.ApiPhonesParceler;
import com.torretra.android.model.api.general.phones.Phone$$Parcelable;
import com.torretra.android.model.api.general.ratings.ApiRatingsParceler;
import com.torretra.android.model.api.general.securitychecks.ApiSecurityChecksParceler;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiMember$$Parcelable implements Parcelable, ParcelWrapper<ApiMember> {

    public static final Parcelable.Creator<ApiMember$$Parcelable> CREATOR = new Creator<ApiMember$$Parcelable>() {
        @Override
        public ApiMember$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiMember$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiMember$$Parcelable[] newArray(int length) {
            return new ApiMember$$Parcelable[length];
        }
    };

    private ApiMember apiMember;

    public ApiMember$$Parcelable(ApiMember apiMember) {
        super();
        this.apiMember = apiMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiMember, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiMember object, Parcel parcel, int flags, IdentityCollection cache) {
        int identity = cache.getKey(object);
        // An ApiMember met earlier in this cache is written as its identity alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.put(object));
            // The cache is passed down so that identities stay unique across the whole tree
            // written from one writeToParcel call.
            Phone$$Parcelable.write(object.newPhone, parcel, flags, cache);
            parcel.writeString(object.memberSinceNote);
            // These parcelers get only the parcel. Whatever they write sits inline between the
            // neighbouring fields.
            new ApiSecurityChecksParceler().toParcel(object.securityChecks, parcel);
            parcel.writeString(object.preferredNameInitial);
            new ApiRatingsParceler().toParcel(object.ratings, parcel);
            ApiProfile$$Parcelable.write(object.profile, parcel, flags, cache);
            new ApiPhonesParceler().toParcel(object.phones, parcel);
            parcel.writeString(object.profileImageUrl);
            ApiEmail$$Parcelable.write(object.email, parcel, flags, cache);
            parcel.writeString(object.cityNote);
            parcel.writeString(object.profileNote);
        }
    }

    public static ApiMember read(Parcel parcel, IdentityCollection cache) {
        int identity = parcel.readInt();
        if (cache.containsKey(identity)) {
            // An identity that is still reserved means a reference back into an instance not yet
            // finished, and the read fails.
            if (cache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiMember) cache.get(identity);
            }
        } else {
            int key = cache.reserve();
            ApiMember ApiMember;
            ApiMember = new ApiMember();
            // Registered before the nested reads, so the nested readers see it in the shared
            // cache.
            cache.put(key, ApiMember);
            // Each read here consumes exactly what the matching write produced. Adding a field on
            // one side only shifts every later value.
            ApiMember.newPhone = Phone$$Parcelable.read(parcel, cache);
            ApiMember.memberSinceNote = parcel.readString();
            ApiMember.securityChecks = new ApiSecurityChecksParceler().fromParcel(parcel);
            ApiMember.preferredNameInitial = parcel.readString();
            ApiMember.ratings = new ApiRatingsParceler().fromParcel(parcel);
            ApiMember.profile = ApiProfile$$Parcelable.read(parcel, cache);
            ApiMember.phones = new ApiPhonesParceler().fromParcel(parcel);
            ApiMember.profileImageUrl = parcel.readString();
            ApiMember.email = ApiEmail$$Parcelable.read(parcel, cache);
            ApiMember.cityNote = parcel.readString();
            ApiMember.profileNote = parcel.readString();
            // The instance is filed under the identity from the parcel only after all of its
            // fields are filled.
            cache.put(identity, ApiMember);
            return ApiMember;
        }
    }

    @Override
    public ApiMember getParcel() {
        return apiMember;
    }

}
