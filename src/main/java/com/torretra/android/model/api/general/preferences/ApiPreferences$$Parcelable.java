package com.torretra.android.model.api.general.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for ApiPreferences. The static read and write methods must agree on the exact
 * sequence of values in the parcel.
 */
public class ApiPreferences$$Parcelable implements Parcelable, ParcelWrapper<ApiPreferences> {

    public static final Parcelable.Creator<ApiPreferences$$Parcelable> CREATOR = new Creator<ApiPreferences$$Parcelable>() {
        @Override
        public ApiPreferences$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPreferences$$Parcelable(ApiPreferences$$Parcelable.read(parcel, new IdentityCollection()));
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
        write(apiPreferences, parcel, flags, new IdentityCollection());
    }

    // The identity token is written, then, the first time, the elements as ApiPreferencesParceler
    // writes them
    public static void write(ApiPreferences apiPreferences, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Either branch writes the int that read consumes first.
        int mapToken = identityMap.getKey(apiPreferences);
        if (mapToken != -1) {
            parcel.writeInt(mapToken);
        } else {
            parcel.writeInt(identityMap.put(apiPreferences));
            new ApiPreferencesParceler().toParcel(apiPreferences, parcel);
        }
    }

    /**
     * A token seen earlier returns the instance already built, or throws when d reports it.
     * Otherwise the ApiPreferences read after the token is registered under both the fresh token
     * and the token read, and it is returned.
     */
    public static ApiPreferences read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiPreferences) identityMap.get(mapToken);
            }
        } else {
            int token = identityMap.reserve();
            ApiPreferences apiPreferences = new ApiPreferencesParceler().fromParcel(parcel);
            identityMap.put(token, apiPreferences);
            identityMap.put(mapToken, apiPreferences);
            return apiPreferences;
        }
    }

    @Override
    public ApiPreferences getParcel() {
        return apiPreferences;
    }
}
