/*
 * Ride variant of an evaluation trip, parsed from the attributes object when type is Ride and
 * carried in a Parcel by its wrapper. getPassengerCount turns a missing count into 0. getStops
 * returns a new empty list when stops is null, so changes made to that list are not kept on the
 * ride. userId is a primitive and stays 0 when the JSON lacks it.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.evaluation.EvaluationInfoRide;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiEvaluationTripRide extends ApiEvaluationTrip {

    int userId;
    String name;

    @SerializedName("passengerCount")
    Integer passengerCount;

    @SerializedName("stops")
    ArrayList<ApiTripStop> stops;

    @SerializedName("evaluationInfo")
    EvaluationInfoRide evaluationInfo;

    public int getPassengerCount() {
        return passengerCount != null ? passengerCount : 0;
    }

    public ArrayList<ApiTripStop> getStops() {
        return stops != null ? stops : new ArrayList<ApiTripStop>();
    }

    public EvaluationInfoRide getEvaluationInfo() {
        return evaluationInfo;
    }

    public String getName() {
        return name;
    }

    public int getUserId() { return userId; }

}
