package com.torretra.android.model.api.general.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

/**
 * Parcelable wrapper for ApiPreferences. The static read and write methods must agree on the exact
 * sequence of values in the parcel.
 */
public class ApiPreferences$$Parcelable implements Parcelable, ParcelWrapper<ApiPreferences> {

    public static final Parcelable.Creator<ApiPreferences$$Parcelable> CREATOR = new Creator<ApiPreferences$$Parcelable>() {
        @Override
        public ApiPreferences$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPreferences$$Parcelable(ApiPreferences$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public ApiPreferences$$Parcelable[] newArray(int size) {
            return new ApiPreferences$$Parcelable[size];
        }
    };
    private ApiPreferences apiPreferences;

    public ApiPreferences$$Parcelable(ApiPreferences apiPreferences) {
        this.apiPreferences = apiPreferences;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiPreferences, parcel, flags, new a_2());
    }

    // Only the identity token is written; the list elements are not parcelled here
    public static void write(ApiPreferences apiPreferences, Parcel parcel, int flags, a_2 identityMap) {
        // Either branch writes exactly one int for this object, and read consumes exactly one.
        int mapToken = identityMap.c(apiPreferences);
        if (mapToken != -1) {
            parcel.writeInt(mapToken);
        } else {
            parcel.writeInt(identityMap.e(apiPreferences));
        }
    }

    /**
     * A token seen earlier returns the instance already built, or throws when d reports it.
     * Otherwise a new ApiPreferences is registered under both the fresh token and the token read,
     * and it is returned with no elements.
     */
    public static ApiPreferences read(Parcel parcel, a_2 identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.a(mapToken)) {
            if (identityMap.d(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiPreferences) identityMap.b(mapToken);
            }
        } else {
            int token = identityMap.e(a_2.b);
            ApiPreferences apiPreferences = new ApiPreferences();
            identityMap.f(token, apiPreferences);
            identityMap.f(mapToken, apiPreferences);
            return apiPreferences;
        }
    }

    @Override
    public ApiPreferences getParcel() {
        return apiPreferences;
    }
}
