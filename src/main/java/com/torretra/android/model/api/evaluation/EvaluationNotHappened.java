/*
 * Gson-mapped report that a reservation did not happen, with the chosen reason's key under
 * "reason" and free-text comments; the constructors fill both from a reason and text, or set both
 * to empty strings.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

public class EvaluationNotHappened extends AEBaseSerializer {

  @SerializedName("reason")
  String reasonReservationIncomplete;

  @Override
  public String toString() {
    return "noShow{" +
        "reasonReservationIncomplete=" + reasonReservationIncomplete +
        ", comments='" + comments + '\'' +
        '}';
  }

  @SerializedName("comments")
  String comments;

  public EvaluationNotHappened(AEReasonReservationIncomplete reason, String comments) {
    // A null reason stores an empty key rather than null.
    reasonReservationIncomplete = reason != null ? reason.getKey() : "";
    this.comments = comments;
  }

  public EvaluationNotHappened() {
    reasonReservationIncomplete = "";
    comments = "";
  }

  public void setReasonReservationIncomplete(AEReasonReservationIncomplete reason) {
    // Needs a non-null reason; null throws NullPointerException here, unlike the constructor.
    this.reasonReservationIncomplete = reason.getKey();
  }

  public String getComments() {
    return comments;
  }

  public String getReasonReservationIncomplete() {
    return reasonReservationIncomplete;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }
}
