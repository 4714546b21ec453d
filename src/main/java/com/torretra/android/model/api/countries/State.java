package com.torretra.android.model.api.countries;

import android.text.InputFilter;

import java.util.Locale;

import app.dialog2.Choice;

import qa.b_2;

public class State extends Choice {

  @b_2("territoryId")
  Integer territoryId;

  @b_2("enAbbreviation")
  String enAbbreviation;

  @b_2("frAbbreviation")
  String frAbbreviation;

  @b_2("en")
  String nameEn;

  @b_2("fr")
  String nameFr;

  @b_2("enTerritoryNameSlug")
  String enTerritoryNameSlug;

  @b_2("frTerritoryNameSlug")
  String frTerritoryNameSlug;

  @b_2("licenceRule")
  String licenceRule;

  @b_2("countryId")
  Integer countryId;

  @b_2("licenceRuleMask")
  String licenceRuleMask;

  @b_2("licenceRuleMaskIos")
  String licenceRuleMaskIos;

  private InputFilter[] licenceRuleInputFilter;

  @b_2("showInMenu")
  Integer showInMenu;

  public State() {
  }

  public String getHint() {
    if (licenceRuleMask == null) {
      return "";
    }
    // Example: "[A9]-[9A]" becomes "A0-0A". "_" turns into "*" before "&*" is replaced, so "&_"
    // ends up as "-". Gives "" when there is no mask.
    return licenceRuleMask.toUpperCase().replace("9", "0").replace("_", "*").replace("]-[", "-").replace("&*", "-").replace("[", "").replace("]", "");
  }

  @Override
  public String getName() {
    // Any language other than "en" falls back to the French name, and either name may be null.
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
