package com.torretra.android.model.requests;

import qa.b_2;

public class RequestSubscribeUser {

    @b_2("firstname")
    String firstName;

    @b_2("lastname")
    String lastName;

    @b_2("email")
    String email;

    @b_2("city")
    String city;

    @b_2("password")
    String password;

    @b_2("password_confirmation")
    String passwordConfirmation;

    @b_2("tos")
    Boolean areTermsOfServicesAccepted;

    /**
     * Every argument is stored unchanged. A null Boolean for terms of service stays null rather
     * than becoming false.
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
