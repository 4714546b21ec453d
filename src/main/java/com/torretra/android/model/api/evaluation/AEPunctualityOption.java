/*
 * Gson- and Parceler-mapped punctuality choice pairing a display name with a PunctualityType key,
 * which is the only field with a setter.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AEPunctualityOption extends AEBaseSerializer {

    @Override
    public String toString() {
      // Prints key through the enum's toString, or null, next to the name.
      return "AEPunctualityOption{" +
          "key='" + key + '\'' +
          ", name='" + name + '\'' +
          '}';
    }

  @SerializedName("name")
  String name;

  @SerializedName("key")
  PunctualityType key;

  public String getName() {
    return name;
  }

  public PunctualityType getType() {
    return key;
  }

  public void setType(PunctualityType key) {
    this.key = key;
  }
}
