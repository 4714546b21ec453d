/*
 * Gson- and Parceler-mapped evaluation prompt data: a reason title, driver titles and a list of
 * AEPunctualityOption choices, extended by EvaluationInfoReservation and EvaluationInfoRide.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class EvaluationInfo extends AEBaseSerializer {

  @SerializedName("reasonTitle")
  String reasonTitle;

  @SerializedName("driverTitle")
  String driverTitle;

  @SerializedName("punctualityOptions")
  List<AEPunctualityOption> punctualityOptions;

  @SerializedName("driverConfirmTitle")
  String driverConfirmTitle;

  public EvaluationInfo() {
  }

  public String getDriverConfirmTitle() {
    return driverConfirmTitle;
  }

  public String getDriverTitle() {
    return driverTitle;
  }

  /**
   * Returns the stored list itself, null when the payload had none, so changes to it change this
   * object.
   */
  public List<AEPunctualityOption> getPunctualityOptions() {
    return punctualityOptions;
  }

  public String getReasonTitle() {
    return reasonTitle;
  }

  public void setPunctualityOptions(List<AEPunctualityOption> punctualityOptions) {
    this.punctualityOptions = punctualityOptions;
  }
}
