/*
 * Request body giving how many seats to cancel, sent under the JSON key seats.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestCancelSeats {

    @SerializedName("seats")
    Integer numberOfSeatsToCancel;

    public RequestCancelSeats(Integer numberOfSeatsToCancel) {
        this.numberOfSeatsToCancel = numberOfSeatsToCancel;
    }
}
