/*
 * Extends a trip with reservation details from the API: an itinerary id, a preformatted price, a
 * commitment flag, a driver note and evaluation info, with the string getters returning empty
 * strings for missing values.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.evaluation.EvaluationInfoReservation;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTripReservation extends ApiTrip {

  @SerializedName("itineraryEncodedId")
  String itineraryEncodedId;

  @SerializedName("priceFormatted")
  String priceFormatted;

  @SerializedName("needsCommitment")
  Boolean needsCommitment;

  @SerializedName("driverNote")
  String driverNote;

  @SerializedName("evaluationInfo")
  EvaluationInfoReservation aeReservationEvaluationInfo;

  public boolean getNeedsCommitment() {
    // A missing flag counts as false; the value is unboxed only after the null check.
    return needsCommitment != null && needsCommitment;
  }

  public String getDriverNote() {
    return driverNote == null ? "" : driverNote;
  }

  public EvaluationInfoReservation getEvaluationInfo() {
    return aeReservationEvaluationInfo;
  }

  public String getItineraryEncodedId() {
    return itineraryEncodedId == null ? "" : itineraryEncodedId;
  }

  public String getPriceFormatted() {
    return priceFormatted == null ? "" : priceFormatted;
  }

  @Override
  public Integer getReservationId() {
    return reservationId;
  }

  /**
   * A reservation counts as a ride whenever it carries a rideId, whatever its other fields hold.
   */
  public boolean isRide() {
    return rideId != null;
  }

  @Override
  public String toString() {
    // Only a subset of fields is printed, using the raw values, so missing ones appear as null
    // rather than as the getters' defaults.
    return "ApiTripReservation{" +
        "passengers=" + passengers +
        ", rideId=" + rideId +
        ", total=" + total +
        ", itineraryEncodedId='" + itineraryEncodedId + '\'' +
        ", priceFormatted='" + priceFormatted + '\'' +
        ", driverNote='" + driverNote + '\'' +
        ", needsCommitment=" + needsCommitment +
        ", aeReservationEvaluationInfo=" + aeReservationEvaluationInfo +
        '}';
  }

}
