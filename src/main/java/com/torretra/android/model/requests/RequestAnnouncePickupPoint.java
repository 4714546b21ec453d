/*
 * Request body pairing a pickup point id with a date and a time, both passed through as given
 * strings. The constructor takes date and time first and the id last.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAnnouncePickupPoint {

        @SerializedName("pickupPointId")
        int pickupPointId;
        @SerializedName("date")
        String date;
        @SerializedName("time")
        String time;

        public RequestAnnouncePickupPoint(String date, String time, int pickupPointId) {
                this.date = date;
                this.time = time;
                this.pickupPointId = pickupPointId;
        }
}
