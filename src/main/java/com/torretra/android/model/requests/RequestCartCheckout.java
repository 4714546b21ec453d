/*
 * Carries card payment details for cart checkout: the cardholder's names, the card number as a
 * Long, the expiry month and year, the verification code and the postal code, each under its own
 * Gson key.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestCartCheckout {

    @SerializedName("firstname")
    String firstname;
    @SerializedName("lastname")
    String lastname;
    @SerializedName("pan")
    Long pan;
    @SerializedName("expiration_month")
    Integer expiration_month;
    @SerializedName("expiration_year")
    Integer expiration_year;
    @SerializedName("cvd")
    String cvd;
    @SerializedName("postal_code")
    String postalCode;

    /**
     * Starts every field at an empty string or zero rather than null.
     */
    public RequestCartCheckout() {
        this.firstname = "";
        this.lastname = "";
        this.pan = 0L;
        this.expiration_month = 0;
        this.expiration_year = 0;
        this.cvd = "";
        this.postalCode = "";
    }


    /**
     * The parameters take the expiry year before the month, the reverse of the field order.
     * Passing them in field order would send each value under the other's key.
     */
    public RequestCartCheckout(String firstname, String lastname, long pan, int expiration_year, int expiration_month, String cvd, String postalcode) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.pan = pan;
        this.expiration_month = expiration_month;
        this.expiration_year = expiration_year;
        this.cvd = cvd;
        this.postalCode = postalcode;
    }
}
