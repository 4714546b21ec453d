/*
 * Request body setting a ride's closed flag under the JSON key closed.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRideUpdateOpeningStatus {

    @SerializedName("closed")
    boolean closed;

    public RequestRideUpdateOpeningStatus(boolean closed) {
        this.closed = closed;
    }

}
