/*
 * Gson model that says which missing profile fields to show and gives the choices for them: phone
 * and birthdate display flags, plus lists of phone countries and phone types. Its getters turn
 * absent JSON values into false or an empty list, so callers need no null checks for those.
 */
package com.torretra.android.model.api.missinginfo;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApiMissingInfo extends AEBaseSerializer {

    @SerializedName("phoneDisplay")
    Boolean phoneDisplay;

    @SerializedName("phoneCountry")
    ArrayList<ApiPhoneCountry> phoneCountries;

    @SerializedName("phoneType")
    ArrayList<ApiPhoneType> phoneTypes;

    @SerializedName("birthdateDisplay")
    Boolean birthdateDisplay;

    public boolean isBirthdateDisplay() {
        return this.birthdateDisplay != null && this.birthdateDisplay;
    }

    public boolean isPhoneDisplay() {
        return this.phoneDisplay != null && this.phoneDisplay;
    }

    /**
     * The empty list returned for null is new on each call and is not stored, so adding to it does
     * not change this object.
     */
    public ArrayList<ApiPhoneType> getPhoneTypes() {

        if (this.phoneTypes == null) return new ArrayList<>();
        return this.phoneTypes;
    }

    public ArrayList<ApiPhoneCountry> getPhoneCountries() {

        if (this.phoneCountries == null) return new ArrayList<>();
        return this.phoneCountries;
    }

    /**
     * Returns null, not an empty placeholder, when there are no countries, so callers must check
     * the result.
     */
    public ApiPhoneCountry getFirstCountry() {

        if (this.phoneCountries == null) return null;
        if (this.phoneCountries.size() == 0) return null;
        return this.phoneCountries.get(0);
    }
}
