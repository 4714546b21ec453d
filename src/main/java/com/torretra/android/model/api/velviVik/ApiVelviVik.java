/*
 * A ride model that adds a list of stops to ApiMideLin and derives drop-city data from the first
 * stop. getDropCityName checks that the first stop and its city exist, and returns an empty string
 * when either is missing.
 */
package com.torretra.android.model.api.velviVik;

import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.midelin.ApiMideLin;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiVelviVik extends ApiMideLin {
    @SerializedName("stops")
    ArrayList<ApiVelviVikStop> stops;
    
    
    public int getDropCityId() {
        return getFirstStop().getCityId();
    }

    public LatLng getDropCityLatLng() {
        return getFirstStop().getCity().getLatLng();
    }
    
    public String getDropCityName() {
        // getFirstStop is called again for each use and returns the same element each time, since
        // it only reads index 0.
        if (getFirstStop() != null && getFirstStop().getCity() != null) {
            return getFirstStop().getCity().getCityName();
        } else {
            return "";
        }
    }
    
    /**
     * Null when stops is null or empty; otherwise the stop at index 0, which the drop-city getters
     * read from.
     */
    public ApiVelviVikStop getFirstStop() {
        return stops != null && stops.size() != 0 ? stops.get(0) : null;
    }
    
    public ApiSearchPickupPoint getDropPoint() {
        return null;
    }
}
