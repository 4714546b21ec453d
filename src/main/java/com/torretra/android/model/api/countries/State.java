/*
 * Gson-mapped state or territory with English and French names and abbreviations, slugs, licence
 * rules and masks; it turns the licence mask into a display hint and picks the name by the device
 * language.
 */
package com.torretra.android.model.api.countries;

import android.text.InputFilter;

import java.util.Locale;

import app.dialog2.Choice;

import com.google.gson.annotations.SerializedName;

public class State extends Choice {

  @SerializedName("territoryId")
  Integer territoryId;

  @SerializedName("enAbbreviation")
  String enAbbreviation;

  @SerializedName("frAbbreviation")
  String frAbbreviation;

  @SerializedName("en")
  String nameEn;

  @SerializedName("fr")
  String nameFr;

  @SerializedName("enTerritoryNameSlug")
  String enTerritoryNameSlug;

  @SerializedName("frTerritoryNameSlug")
  String frTerritoryNameSlug;

  @SerializedName("licenceRule")
  String licenceRule;

  @SerializedName("countryId")
  Integer countryId;

  @SerializedName("licenceRuleMask")
  String licenceRuleMask;

  @SerializedName("licenceRuleMaskIos")
  String licenceRuleMaskIos;

  private InputFilter[] licenceRuleInputFilter;

  @SerializedName("showInMenu")
  Integer showInMenu;

  public State() {
  }

  public String getHint() {
    if (licenceRuleMask == null) {
      return "";
    }
    // Mask "[999]-[___]" becomes "[000]-[***]", then "]-[" turns into "-" and the brackets drop,
    // giving hint "000-***"; "&_" also ends up as "-" because underscores are starred first.
    return licenceRuleMask.toUpperCase().replace("9", "0").replace("_", "*").replace("]-[", "-").replace("&*", "-").replace("[", "").replace("]", "");
  }

  @Override
  public String getName() {
    // Any language other than exactly "en" gets the French name, which may be null.
    if (Locale.getDefault().getLanguage().equals("en")) {
      return this.nameEn;
    }
    return this.nameFr;
  }

  @Override
  public Integer getId() {
    return this.territoryId;
  }

  public String getLicenceRuleMaskIos() {
    return licenceRuleMaskIos;
  }
}
