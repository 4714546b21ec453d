/*
 * Request body carrying a new date and time, built through the static from() factory on top of the
 * default constructor.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReAnnounce {

    @SerializedName("date")
    String date;
    @SerializedName("time")
    String time;

    public static RequestReAnnounce from(String date, String time) {
        RequestReAnnounce requestReAnnounce = new RequestReAnnounce();

        requestReAnnounce.date = date;
        requestReAnnounce.time = time;

        return requestReAnnounce;
    }
}
