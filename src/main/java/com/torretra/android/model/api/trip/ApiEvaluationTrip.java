/*
 * Common fields of an evaluation trip, shared by the ride and reservation subclasses that the
 * common deserializer picks by type. The fields are package-private, so the subclasses' Parcel
 * wrappers write and read them directly. getDatetimeFormatted returns an empty string for null;
 * the other getters may return null.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

public class ApiEvaluationTrip extends AEBaseSerializer {

    String departureShortName, destinationShortName;
    @SerializedName("datetimeFormatted")
    String datetimeFormatted;
    ApiEvaluationDriver driver;
    @SerializedName("rideId")
    Integer rideId;


    public String getDatetimeFormatted() {
        return datetimeFormatted!= null ? datetimeFormatted : "";
    }

    public String getDepartureShortName() {
        return departureShortName;
    }

    public String getDestinationShortName() {
        return destinationShortName;
    }

    public ApiEvaluationDriver getDriver() {
        return driver;
    }

    public Integer getRideId() { return rideId; }


}
