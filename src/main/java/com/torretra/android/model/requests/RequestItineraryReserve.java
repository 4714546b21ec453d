/*
 * Request body for reserving seats, with a transnationalValidated flag. The no-argument form sends
 * zero seats and false.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestItineraryReserve {

    @SerializedName("seats")
    Integer seats;
    @SerializedName("transnationalValidated")
    Boolean transnationalValidated;

    public RequestItineraryReserve() {
        this.seats = 0;
        this.transnationalValidated = false;
    }

    public RequestItineraryReserve(int seats, boolean transnationalValidated) {
        this.seats = seats;
        this.transnationalValidated = transnationalValidated;
    }

}
