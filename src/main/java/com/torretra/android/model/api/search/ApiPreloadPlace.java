/*
 * A place from the preload list, filled by Gson from "id" and "attributes" and made parcelable by
 * Parceler; its name and title both come from the nested display name, and it holds no
 * coordinates.
 */
package com.torretra.android.model.api.search;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiPreloadPlace extends ApiPlace {

    @SerializedName("id")
    public Integer id;
    @SerializedName("attributes")
    public ApiPreloadPlaceAttributes attributes;

    @Override
    public String getName() {
        return attributes != null ?  attributes.name : null;
    }

    @Override
    public String getTitle() {
        return attributes.name;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public LatLng getLatLng() {
        return null;
    }
}
