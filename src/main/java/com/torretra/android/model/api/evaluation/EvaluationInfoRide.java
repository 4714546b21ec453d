package com.torretra.android.model.api.evaluation;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class EvaluationInfoRide extends  EvaluationInfo {

  /**
   * The only field beyond EvaluationInfo; it is parcelled ahead of the inherited ones.
   */
  @b_2("confirmPresence")
  public String confirmPresence;

  public EvaluationInfoRide() {
  }
}
