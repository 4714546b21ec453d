/*
 * Request body naming the new pickup point id for a ride stop, created through the static from()
 * factory.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRideStopUpdatePickupPoint {

    @SerializedName("pickupPointId")
    int pickupPointId;

    public static RequestRideStopUpdatePickupPoint from (int pickupPointId) {
        RequestRideStopUpdatePickupPoint request = new RequestRideStopUpdatePickupPoint ();
        request.pickupPointId = pickupPointId;

        return request;
    }
}
