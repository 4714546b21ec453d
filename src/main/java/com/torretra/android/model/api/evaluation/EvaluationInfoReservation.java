/*
 * Reservation evaluation data adding a list of AEReasonReservationIncomplete reasons to the
 * inherited titles and punctuality options.
 */
package com.torretra.android.model.api.evaluation;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class EvaluationInfoReservation extends  EvaluationInfo {

  @SerializedName("reasonOptions")
  List<AEReasonReservationIncomplete> reasonOptions;

  public EvaluationInfoReservation() {
  }

  /**
   * Null when the payload had no reasonOptions.
   */
  public List<AEReasonReservationIncomplete> getReasonOptions() {
    return reasonOptions;
  }
}
