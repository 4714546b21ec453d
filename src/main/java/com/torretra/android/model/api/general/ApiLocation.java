/*
 * Latitude and longitude parsed from JSON, exposed as a map LatLng only when both are present.
 */
package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiLocation extends AEBaseSerializer {

    @SerializedName("lat")
    Double lat;

    @SerializedName("lng")
    Double lng;

    public LatLng getLatLng() {
        // If either coordinate is missing the result is null rather than a partial point.
        if (lat != null && lng != null) {
            return new LatLng(lat, lng);
        }
        return null;
    }

}
