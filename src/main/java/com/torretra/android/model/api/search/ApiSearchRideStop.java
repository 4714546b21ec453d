package com.torretra.android.model.api.search;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiSearchRideStop extends AEBaseSerializer {

    @b_2("name") String name;
    @b_2("pickupPointDetail") String pickupPointDetail;
    @b_2("pickupPointName") String pickupPointName;
    /**
     * pick is primitive, so it defaults to false and is never null, unlike the string fields.
     */
    @b_2("pick") boolean pick;

    /**
     * Returns null when unset.
     */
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
