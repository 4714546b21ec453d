/*
 * Holds a stop's rank, type, list of time slots and selected index as Gson reads them from JSON
 * and Parceler carries them. The getters replace a missing stop type or slot list with defaults.
 */
package com.torretra.android.model.api.trip;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApiTripStopInfo
{
    public enum StopType
    {
        @SerializedName("intermediary")
        intermediary,
        @SerializedName("departure")
        departure,
        @SerializedName("destination")
        destination
    }

    @SerializedName("timeSlots")
    ArrayList<ApiTripStopInfoTimeSlot> timeSlots;
    @SerializedName("rank")
    Integer rank;
    @SerializedName("stopType")
    StopType stopType;
    @SerializedName("selectedIndex")
    Integer selectedIndex;

    public ApiTripStopInfo()
    {

    }

    public StopType getStopType()
    {
        // A missing type reads as intermediary.
        return stopType == null ? StopType.intermediary : stopType;
    }

    public ArrayList<ApiTripStopInfoTimeSlot> getTimeSlots()
    {
        // The empty list returned for null is new on each call and is not stored, so adding to it
        // leaves this object unchanged.
        return timeSlots == null ? new ArrayList<>() : timeSlots;
    }

    public Integer getRank()
    {
        return rank;
    }

    public Integer getSelectedIndex()
    {
        return selectedIndex;
    }
}
