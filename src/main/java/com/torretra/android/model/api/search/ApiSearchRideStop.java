/*
 * Holds one stop of a search-result ride as Gson-mapped fields. Its getters return the raw values,
 * so strings may be null.
 */
package com.torretra.android.model.api.search;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSearchRideStop extends AEBaseSerializer {

    @SerializedName("name") String name;
    @SerializedName("pickupPointDetail") String pickupPointDetail;
    @SerializedName("pickupPointName") String pickupPointName;
    /**
     * A primitive, so it stays false when the JSON omits the key, and parcels without a null
     * marker.
     */
    @SerializedName("pick") boolean pick;

    public String getName() {
        return name;
    }

    public String getPickupPointDetail() {
        return pickupPointDetail;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    public boolean isPick() {
        return pick;
    }
}
