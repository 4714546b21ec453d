/*
 * Holds a new pickup point both as a Gson request body and as a Parcel payload through the @Parcel
 * annotation and its $$Parcelable wrapper. from() fills it from a Places result, a map position, a
 * description and a city id. getLatLng rebuilds the position, and the setters allow edits in
 * place.
 */
package com.torretra.android.model.requests;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RequestAddNewPickupPoint {

    /**
     * Latitude and longitude are boxed so they can be null; the Parcel wrapper writes a null flag
     * before each one.
     */
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("longitude")
    Double longitude;
    @SerializedName("name")
    String name;
    @SerializedName("address")
    String address;
    @SerializedName("detail")
    String detail;
    @SerializedName("cityId")
    int cityId;

    /**
     * Name and address come from the Place, while the coordinates come from the separate latLng.
     * Neither argument may be null.
     */
    public static RequestAddNewPickupPoint from(Place selectedPlace, LatLng latLng, String description, int cityId) {
        RequestAddNewPickupPoint requestAddNewPickupPoint = new RequestAddNewPickupPoint();

        requestAddNewPickupPoint.latitude = latLng.latitude;
        requestAddNewPickupPoint.longitude = latLng.longitude;
        requestAddNewPickupPoint.name = selectedPlace.getName();
        requestAddNewPickupPoint.address = selectedPlace.getAddress();
        requestAddNewPickupPoint.detail = description;
        requestAddNewPickupPoint.cityId = cityId;

        return requestAddNewPickupPoint;
    }

    /**
     * Returns null unless both coordinates are set, for example after only setLatitude was called.
     */
    public LatLng getLatLng() {
        if (latitude == null || longitude == null)
            return null;

        return new LatLng(latitude, longitude);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
