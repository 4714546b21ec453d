package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class AEReasonReservationIncomplete extends AEBaseSerializer {

  @Override
  public String toString() {
    return "AEPunctualityOption{" +
        "key='" + key + '\'' +
        ", name='" + name + '\'' +
        '}';
  }

  @b_2("name")
  String name;

  /**
   * A plain string. EvaluationNotHappened copies this key, not the name, as the reason.
   */
  @b_2("key")
  String key;

  public String getKey() {
    return key;
  }

  public String getName() {
    return name;
  }
}
