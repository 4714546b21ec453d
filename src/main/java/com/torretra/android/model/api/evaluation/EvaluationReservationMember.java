/*
 * One evaluated member in the form sent to the backend: the evaluated id, whether they showed up,
 * a punctuality value, three integer scores and free-text comments. Punctuality is held as a
 * PunctualityType, so Gson emits that constant's serialized string (for example, FIVE becomes
 * "5"). The plain setters write the other fields directly and do no range checks on the scores.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

//DTO for backend
public class EvaluationReservationMember extends AEBaseSerializer {


    @SerializedName("evaluated")
    int evaluatedId;

    @SerializedName("showUp")
    boolean showUp;

    @SerializedName("punctuality")
    PunctualityType punctualityOption;

    @SerializedName("courtesy")
    int courtesy;

    @SerializedName("comfort")
    int comfort;

    @SerializedName("security")
    int security;

    /**
     * Starts as an empty string rather than null, so a member built without comments still has a
     * string value here.
     */
    @SerializedName("comments")
    String comments = "";

    /**
     * Copies only the option's key field, so the option object itself is not kept. Passing null
     * throws a NullPointerException when the field is read.
     */
    public void setPunctualityOption(AEPunctualityOption option){
        punctualityOption = option.key;
    }

    @Override
    public String toString() {
        return "EvaluationReservationMember{" +
                "evaluatedId=" + evaluatedId +
                ", showUp=" + showUp +
                ", punctualityOption=" + punctualityOption +
                ", courtesy=" + courtesy +
                ", comfort=" + comfort +
                ", security=" + security +
                ", comments='" + comments + '\'' +
                '}';
    }

    public int getComfort() {
        return comfort;
    }

    public String getComments() {
        return comments;
    }

    public int getCourtesy() {
        return courtesy;
    }

    public int getEvaluatedId() {
        return evaluatedId;
    }

    public int getSecurity() {
        return security;
    }

    public boolean isShowUp() {
        return showUp;
    }

    public void setComfort(int comfort) {
        this.comfort = comfort;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCourtesy(int courtesy) {
        this.courtesy = courtesy;
    }

    public void setEvaluatedId(int evaluatedId) {
        this.evaluatedId = evaluatedId;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setShowUp(boolean showUp) {
        this.showUp = showUp;
    }
}
