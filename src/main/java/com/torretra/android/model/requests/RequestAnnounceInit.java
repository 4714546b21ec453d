package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /me/announce, which starts an announce from its two place names and its time.
 */
public class RequestAnnounceInit {

    @SerializedName("departure")
    String departure;
    @SerializedName("destination")
    String destination;
    @SerializedName("date")
    String date;
    @SerializedName("time")
    String time;

    public static RequestAnnounceInit from(String departure, String destination, String date, String time) {
        RequestAnnounceInit requestAnnounceInit = new RequestAnnounceInit();

        requestAnnounceInit.departure = departure;
        requestAnnounceInit.destination = destination;
        requestAnnounceInit.date = date;
        requestAnnounceInit.time = time;

        return requestAnnounceInit;
    }
}
