/*
 * Reservation variant of an evaluation trip, built from the attributes object when type is
 * Reservation. The JSON key evaluationInfo is stored in aeReservationEvaluationInfo, and getTotal
 * reports a missing total as 0.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.evaluation.EvaluationInfoReservation;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiEvaluationTripReservation extends ApiEvaluationTrip {

    @SerializedName("reservationId")
    Integer reservationId;

    Integer total;

    @SerializedName("evaluationInfo")
    EvaluationInfoReservation aeReservationEvaluationInfo;

    public EvaluationInfoReservation getEvaluationInfo() {
        return aeReservationEvaluationInfo;
    }

    public Integer getReservationId() {
        return reservationId;
    }


    public int getTotal() {
        return total != null ? total : 0;
    }
}
