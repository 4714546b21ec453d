/*
 * Gson-mapped country holding an id, display name, licence rule and its State list; getters
 * replace a missing name or list with empty values.
 */
package com.torretra.android.model.api.countries;

import java.util.ArrayList;

import app.dialog2.Choice;

import com.google.gson.annotations.SerializedName;

public class Country extends Choice {

  @SerializedName("countryId")
  Integer countryId;

  @SerializedName("countryName")
  String countryName;

  @SerializedName("licenceRule")
  String licenceRule;

  @SerializedName("states")
  ArrayList<State> states;

  public Country() {
  }

  public ArrayList<State> getStates() {
    // A null list yields a new empty list on each call, so items added to it are not stored on
    // this object.
    return states == null ? new ArrayList<>() : states;
  }

  @Override
  public String toString() {
    return getName();
  }

  @Override
  public Integer getId() {
    return countryId;
  }

  @Override
  public String getName() {
    return countryName == null ? "" : countryName;
  }
}
