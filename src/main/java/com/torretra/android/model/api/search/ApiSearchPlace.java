package com.torretra.android.model.api.search;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiSearchPlace extends ApiPlace {

    @b_2("id") Integer id;
    @b_2("name") String name;
    @b_2("stateAbbr") String stateAbbr;
    @b_2("latitude") Double latitude;
    @b_2("longitude") Double longitude;

    @Override
    public LatLng getLatLng() {
        // Null unless both coordinates are set.
        return (latitude != null && longitude != null) ? new LatLng(latitude, longitude) : null;
    }

    @Override
    public String getName() {
        // Joins name and state, e.g. "Laval" and "QC" give "Laval, QC". A null name gives "" even
        // when a state is present.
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
        return id;
    }
}
