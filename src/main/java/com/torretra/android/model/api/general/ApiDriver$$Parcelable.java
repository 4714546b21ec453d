/*
 * Carries an ApiDriver through a Parcel: write emits a key from the shared IdentityCollection and
 * then every field, and read rebuilds a driver by consuming the same sequence. Fields take three
 * routes: strings go straight to the parcel; the phone, profile and email go through their own
 * wrappers with the same collection; and the security checks, ratings, phones and badges go
 * through their Parcelers. Read must take the fields in exactly the order write gives them, since
 * each step consumes whatever comes next in the parcel.
 */
package com.torretra.android.model.api.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.general.phones.ApiPhonesParceler;
import com.torretra.android.model.api.general.phones.Phone$$Parcelable;
import com.torretra.android.model.api.general.ratings.ApiRatingsParceler;
import com.torretra.android.model.api.general.securitybadges.ApiSecurityBadgesParceler;
import com.torretra.android.model.api.general.securitychecks.ApiSecurityChecksParceler;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ApiDriver: the ApiMember fields in ApiMember$$Parcelable's order, then the
 * driver's own.
 */
public class ApiDriver$$Parcelable implements Parcelable, ParcelWrapper<ApiDriver> {

    private ApiDriver apiDriver;

    public ApiDriver$$Parcelable(ApiDriver apiDriver) {
        this.apiDriver = apiDriver;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiDriver, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiDriver object, Parcel parcel, int flags, IdentityCollection cache) {
        // A driver already written with this cache is sent as its key alone, and the reader
        // returns the instance it built for that key.
        int identity = cache.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(cache.put(object));
            // newPhone comes first here and is read first in read; moving either line shifts every
            // field after it.
            Phone$$Parcelable.write(object.newPhone, parcel, flags, cache);
            parcel.writeString(object.memberSinceNote);
            // A new parceler is made for each call, and these calls take no cache, so what they
            // write is not tracked by identity.
            new ApiSecurityChecksParceler().toParcel(object.securityChecks, parcel);
            parcel.writeString(object.preferredNameInitial);
            new ApiRatingsParceler().toParcel(object.ratings, parcel);
            ApiProfile$$Parcelable.write(object.profile, parcel, flags, cache);
            new ApiPhonesParceler().toParcel(object.phones, parcel);
            parcel.writeString(object.profileImageUrl);
            ApiEmail$$Parcelable.write(object.email, parcel, flags, cache);
            parcel.writeString(object.cityNote);
            parcel.writeString(object.profileNote);
            parcel.writeString(object.firstName);
            new ApiSecurityBadgesParceler().toParcel(object.securityBadges, parcel);
        }
    }

    public static ApiDriver read(Parcel parcel, IdentityCollection cache) {
        int identity = parcel.readInt();
        if (cache.containsKey(identity)) {
            if (cache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiDriver) cache.get(identity);
        }
        // The driver enters the cache under a reserved key before its fields are read; a key still
        // reserved when it is met again means an instance loop, which throws above.
        int key = cache.reserve();
        ApiDriver driver = new ApiDriver();
        cache.put(key, driver);
        driver.newPhone = Phone$$Parcelable.read(parcel, cache);
        driver.memberSinceNote = parcel.readString();
        // Each fromParcel must consume exactly what the matching toParcel wrote, or every later
        // field is read from the wrong data.
        driver.securityChecks = new ApiSecurityChecksParceler().fromParcel(parcel);
        driver.preferredNameInitial = parcel.readString();
        driver.ratings = new ApiRatingsParceler().fromParcel(parcel);
        driver.profile = ApiProfile$$Parcelable.read(parcel, cache);
        driver.phones = new ApiPhonesParceler().fromParcel(parcel);
        driver.profileImageUrl = parcel.readString();
        driver.email = ApiEmail$$Parcelable.read(parcel, cache);
        driver.cityNote = parcel.readString();
        driver.profileNote = parcel.readString();
        driver.firstName = parcel.readString();
        driver.securityBadges = new ApiSecurityBadgesParceler().fromParcel(parcel);
        // Maps the writer's key to the finished driver for later references in the same parcel.
        cache.put(identity, driver);
        return driver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiDriver getParcel() {
        return apiDriver;
    }

    public static final Parcelable.Creator<ApiDriver$$Parcelable> CREATOR = new Parcelable.Creator<ApiDriver$$Parcelable>() {
        @Override
        public ApiDriver$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh cache for each parcel, as in writeToParcel, so no identities carry over from
            // another parcel.
            return new ApiDriver$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiDriver$$Parcelable[] newArray(int size) {
            return new ApiDriver$$Parcelable[size];
        }
    };
}
