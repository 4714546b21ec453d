/*
 * Carries an ApiProfile through an Android Parcel as an identity int followed by ten strings.
 * ApiMember$$Parcelable also uses the static write and read with its shared cache, so a profile
 * referenced twice in one member tree is written once. A profile already in the cache is written
 * as its identity alone and read back as the same instance.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiProfile$$Parcelable implements Parcelable, ParcelWrapper<ApiProfile> {

    public static final Parcelable.Creator<ApiProfile$$Parcelable> CREATOR = new Creator<ApiProfile$$Parcelable>() {
        @Override
        public ApiProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiProfile$$Parcelable[] newArray(int length) {
            return new ApiProfile$$Parcelable[length];
        }
    };

    private ApiProfile apiProfile;

    public ApiProfile$$Parcelable(ApiProfile apiProfile) {
        super();
        this.apiProfile = apiProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiProfile, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiProfile object, Parcel parcel, int flags, IdentityCollection cache) {
        int identity = cache.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.put(object));
            // Every field is a string, so if this order and read disagree nothing fails, but text
            // lands in the wrong field. A new field must go at the same position on both sides. A
            // null string is written as null.
            parcel.writeString(object.movies);
            parcel.writeString(object.testimonial);
            parcel.writeString(object.mission);
            parcel.writeString(object.occupation);
            parcel.writeString(object.education);
            parcel.writeString(object.music);
            parcel.writeString(object.favoriteMovies);
            parcel.writeString(object.why);
            parcel.writeString(object.interests);
            parcel.writeString(object.aboutMe);
        }
    }

    public static ApiProfile read(Parcel parcel, IdentityCollection cache) {
        int identity = parcel.readInt();
        if (cache.containsKey(identity)) {
            // A reserved identity means the instance is still being filled, so the read stops with
            // an exception.
            if (cache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiProfile) cache.get(identity);
            }
        } else {
            int key = cache.reserve();
            ApiProfile ApiProfile;
            ApiProfile = new ApiProfile();
            // Cached under the reserved key first, then under the parcel identity once all fields
            // are read.
            cache.put(key, ApiProfile);
            // readString returns null for a string written as null, and the getters on ApiProfile
            // then supply the empty defaults.
            ApiProfile.movies = parcel.readString();
            ApiProfile.testimonial = parcel.readString();
            ApiProfile.mission = parcel.readString();
            ApiProfile.occupation = parcel.readString();
            ApiProfile.education = parcel.readString();
            ApiProfile.music = parcel.readString();
            ApiProfile.favoriteMovies = parcel.readString();
            ApiProfile.why = parcel.readString();
            ApiProfile.interests = parcel.readString();
            ApiProfile.aboutMe = parcel.readString();
            cache.put(identity, ApiProfile);
            return ApiProfile;
        }
    }

    @Override
    public ApiProfile getParcel() {
        return apiProfile;
    }

}
