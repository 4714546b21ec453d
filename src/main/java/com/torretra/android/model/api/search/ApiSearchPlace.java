/*
 * Holds one search-result place from the API and provides the location, display name and id
 * through ApiPlace's overridable methods.
 */
package com.torretra.android.model.api.search;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSearchPlace extends ApiPlace {

    @SerializedName("id") Integer id;
    @SerializedName("name") String name;
    @SerializedName("stateAbbr") String stateAbbr;
    @SerializedName("latitude") Double latitude;
    @SerializedName("longitude") Double longitude;

    @Override
    public LatLng getLatLng() {
        // Null unless both latitude and longitude are set.
        return (latitude != null && longitude != null) ? new LatLng(latitude, longitude) : null;
    }

    @Override
    public String getName() {
        // Appends the state suffix. For example, name "Austin" with stateAbbr "TX" gives "Austin,
        // TX". A null name gives "" even when a state is set.
        return name == null ? "" : name + getStateAbbr();
    }

    public String getStateAbbr() {
        return stateAbbr == null ? "" : ", " + stateAbbr;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public Integer getId() {
        // Returns the boxed id, which can be null.
        return id;
    }
}
