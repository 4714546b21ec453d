/*
 * Ride evaluation data adding a public confirmPresence text to the inherited titles and
 * punctuality options.
 */
package com.torretra.android.model.api.evaluation;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class EvaluationInfoRide extends  EvaluationInfo {

  @SerializedName("confirmPresence")
  public String confirmPresence;

  public EvaluationInfoRide() {
  }
}
