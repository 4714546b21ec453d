/*
 * Gson- and Parceler-mapped reason a reservation was not completed, holding a display name and a
 * string key.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AEReasonReservationIncomplete extends AEBaseSerializer {

  @Override
  public String toString() {
    return "AEPunctualityOption{" +
        "key='" + key + '\'' +
        ", name='" + name + '\'' +
        '}';
  }

  @SerializedName("name")
  String name;

  @SerializedName("key")
  String key;

  /**
   * EvaluationNotHappened stores this key as its reason, not the name.
   */
  public String getKey() {
    return key;
  }

  public String getName() {
    return name;
  }
}
