/*
 * Holds one city of an announcement, with fields filled from JSON by Gson and copied through
 * Parcels by the companion wrapper. Its getters turn missing values into defaults.
 */
package com.torretra.android.model.api.announce;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiAnnounceCity extends AEBaseSerializer {

    /**
     * Fields are package-private so the wrapper in the same package can read and assign them
     * directly.
     */
    @SerializedName("cityId")
    Integer cityId;

    @SerializedName("cityName")
    String cityName;

    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    public int getCityId() {
        // A missing id is returned as -1.
        return cityId == null ? -1 : cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public LatLng getLatLng() {
        // Null unless both coordinates are present.
        return latitude != null && longitude != null
                ? new LatLng(latitude, longitude)
                : null;
    }
}
