/*
 * Read-only view of one ride participant, mapped from JSON by Gson. It adds two punctuality checks
 * that both read the nested option's type.
 */
package com.torretra.android.model.api.evaluation;

import com.google.gson.annotations.SerializedName;

public class EvaluationRideMember  {

    @SerializedName("name")
    public String name;
    @SerializedName("profileImageUrl")
    public String profileImageUrl;
    @SerializedName("evaluatedId")
    public Integer evaluatedId;
    @SerializedName("reservationId")
    public Integer reservationId;

    @SerializedName("isDriver")
    public Boolean isDriver;
    @SerializedName("punctuality")
    public AEPunctualityOption punctuality;
    @SerializedName("courtesy")
    public Integer courtesy;
    @SerializedName("isEvaluable")
    public Boolean isEvaluable;

    /**
     * True only when the option's type is ZERO. A null punctuality throws a NullPointerException.
     */
    public Boolean isOnTime(){
        return punctuality.getType() == PunctualityType.ZERO;
    }

    /**
     * Every type except ABSENT counts as present, including FORGET_TIME.
     */
    public Boolean isPresent(){
        return punctuality.getType() != PunctualityType.ABSENT;
    }
}
