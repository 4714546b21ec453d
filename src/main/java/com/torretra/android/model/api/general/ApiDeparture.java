package com.torretra.android.model.api.general;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import org.parceler.Parcel;

/**
 * One end of a trip (its departure or its destination): the city, where it is, and the pickup
 * point there.
 */
@Parcel
public class ApiDeparture extends AEBaseSerializer {

    @SerializedName("shortName")
    String shortName;
    @SerializedName("addressInfo")
    String addressInfo;
    @SerializedName("cityId")
    Integer cityId;
    @SerializedName("location")
    ApiLocation location;
    @SerializedName("pickupPoint")
    ApiSearchPickupPoint pickupPoint;

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public String getAddressInfo() {
        return addressInfo == null ? "" : addressInfo;
    }

    /** -1 stands for no city. */
    public int getCityId() {
        return cityId == null ? -1 : cityId;
    }

    /** Null without a location or without both coordinates. */
    public LatLng getLatLng() {
        return location == null ? null : location.getLatLng();
    }

    public ApiSearchPickupPoint getPickupPoint() {
        return pickupPoint;
    }
}
