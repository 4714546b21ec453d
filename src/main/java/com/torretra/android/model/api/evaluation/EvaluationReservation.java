/*
 * Gson-mapped payload for one reservation's evaluation. It pairs the reservation id with either a
 * no-show record under "noShow" or a list of per-member evaluations under "evaluations". Code that
 * needs only the id can use the one-argument constructor.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EvaluationReservation extends AEBaseSerializer {


    @SerializedName("reservationId")
    int reservationId;

    @SerializedName("noShow")
    EvaluationNotHappened evaluationNotHappened;

    @SerializedName("evaluations")
    List<EvaluationReservationMember> evaluationReservationMemberList;

    /**
     * The no-show record and the member list both stay null here. Any serializer or reader of this
     * object must accept both as absent.
     */
    public EvaluationReservation(int reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * object.
     */
    public EvaluationReservation(int reservationId, EvaluationNotHappened evaluationNotHappened, List<EvaluationReservationMember> evaluationReservationMemberList) {
        this.reservationId = reservationId;
        this.evaluationNotHappened = evaluationNotHappened;
        this.evaluationReservationMemberList = evaluationReservationMemberList;
    }

    public int getReservationId() {
        return reservationId;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, and null fields print as "null".
        return "EvaluationReservation{" +
                "reservationId=" + reservationId +
                ", evaluationNotHappened=" + evaluationNotHappened +
                ", evaluationReservationMemberList=" + evaluationReservationMemberList +
                '}';
    }
}
