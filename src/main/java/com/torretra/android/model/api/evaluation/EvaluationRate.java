package com.torretra.android.model.api.evaluation;

/**
 * A rating that the user gave to the passenger of one reservation.
 */
public class EvaluationRate {

    Integer reservationId;
    float value;

    public EvaluationRate(Integer reservationId, float value) {
        this.reservationId = reservationId;
        this.value = value;
    }

    public Integer getReservationId() {
        return reservationId;
    }

    public float getValue() {
        return value;
    }
}
