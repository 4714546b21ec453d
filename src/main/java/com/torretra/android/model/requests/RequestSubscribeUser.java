/*
 * Signup request body that carries name, email, city, password with its confirmation, and terms
 * acceptance. Gson writes each field under its @SerializedName key, so firstName goes out as
 * "firstname" and areTermsOfServicesAccepted as "tos".
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestSubscribeUser {

    @SerializedName("firstname")
    String firstName;

    @SerializedName("lastname")
    String lastName;

    @SerializedName("email")
    String email;

    @SerializedName("city")
    String city;

    @SerializedName("password")
    String password;

    @SerializedName("password_confirmation")
    String passwordConfirmation;

    @SerializedName("tos")
    Boolean areTermsOfServicesAccepted;

    /**
     * Stores every argument as given, with no validation. Nothing here checks that the two
     * passwords match.
     */
    public RequestSubscribeUser(String firstName, String lastName, String email, String city, String password, String passwordConfirmation, Boolean areTermsOfServicesAccepted) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.city = city;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.areTermsOfServicesAccepted = areTermsOfServicesAccepted;
    }
}
