/*
 * Holds one time option for a stop as Gson reads it from JSON, with each field kept as the string
 * or number the JSON supplies.
 */
package com.torretra.android.model.api.trip;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ApiTripStopInfoTimeSlot
{
    @SerializedName("date")
    String date;
    @SerializedName("datetime")
    String dateTime;
    @SerializedName("icon")
    String icon;
    @SerializedName("tag")
    String tag;
    @SerializedName("time")
    String time;
    @SerializedName("dateFormatted")
    String dateFormatted;
    @SerializedName("datetimeFormatted")
    String datetimeFormatted;
    @SerializedName("timestamp")
    Integer timestamp;

    public ApiTripStopInfoTimeSlot()
    {

    }

    public String getDate()
    {
        return date;
    }

    public String getTime()
    {
        return time;
    }

    @Override
    public String toString()
    {
        // Returns tag as is, so the text is null when the JSON gave no tag.
        return tag;
    }
}
