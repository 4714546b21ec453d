/*
 * Request body updating a ride's car, seat count and price map. The map is kept as passed, not
 * copied.
 */
package com.torretra.android.model.requests;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RequestRideUpdateBoarding {

    @SerializedName("carId")
    int carId;
    @SerializedName("seats")
    int seats;
    @SerializedName("prices")
    HashMap<String, Integer> prices;

    public RequestRideUpdateBoarding(int carId, int seats, HashMap<String, Integer> prices) {
        this.carId = carId;
        this.seats = seats;
        this.prices = prices;
    }

}
