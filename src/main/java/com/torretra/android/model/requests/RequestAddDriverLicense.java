/*
 * Builds the driver licence request body from the selected country, an optional state, the years
 * the licence has been held and the licence number.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.countries.Country;
import com.torretra.android.model.api.countries.State;

import com.google.gson.annotations.SerializedName;

public class RequestAddDriverLicense {

    @SerializedName("countryId")
    Integer countryId;
    @SerializedName("stateId")
    Integer stateId;
    @SerializedName("numYears")
    Integer numYears;
    @SerializedName("licenceNumber")
    String licenceNumber;

    public static RequestAddDriverLicense from(Country selectedCountry, State selectedState, Integer yearsLicence, String licenceCode) {
        RequestAddDriverLicense requestAddDriverLicense = new RequestAddDriverLicense();
        // selectedCountry must not be null, or getId() throws a NullPointerException.
        requestAddDriverLicense.countryId = selectedCountry.getId();
        // stateId stays null when no state was selected.
        if (selectedState != null)
        requestAddDriverLicense.stateId = selectedState.getId();
        requestAddDriverLicense.numYears = yearsLicence;
        requestAddDriverLicense.licenceNumber = licenceCode;
        return requestAddDriverLicense;
    }
}
