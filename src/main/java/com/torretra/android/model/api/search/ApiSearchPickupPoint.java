/*
 * Holds one pickup point from a search response. Gson maps the JSON keys onto the package-private
 * fields, and @Parcel lets its Parcelable wrapper read and write those fields directly. Getters
 * turn missing text into an empty string and a missing id into -1.
 */
package com.torretra.android.model.api.search;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSearchPickupPoint {

    @SerializedName("address") String address;
    @SerializedName("latitude") Double latitude;
    @SerializedName("longitude") Double longitude;
    @SerializedName("pickupPointId") Integer pickupPointId;
    @SerializedName("name") String name;
    @SerializedName("detail") String detail;

    /**
     * Starts as false for a new instance, but a parcelled null is restored as null.
     */
    Boolean isAddNewLocationFooter = false;

    public LatLng getLatLng() {
        // Returns null unless both coordinates are present.
        return (latitude != null && longitude != null) ? new LatLng(latitude, longitude) : null;
    }

    public int getPickupPointId() {
        return pickupPointId == null ? -1 : pickupPointId;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns the boxed value as-is, which can be null after unparcelling.
     */
    public Boolean isAddNewLocationFooter() {
        return isAddNewLocationFooter;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIsAddNewLocationFooter(Boolean addNewLocationFooter) {
        isAddNewLocationFooter = addNewLocationFooter;
    }

    public void setName(String name) {
        this.name = name;
    }
}
