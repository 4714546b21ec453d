package com.torretra.android.model.requests;

import qa.b_2;

public class RequestUpdatePassword {

    @b_2("password")
    String password;

    @b_2("password_confirmation")
    String passwordConfirmation;

    /**
     * Both values are stored as given, and the confirmation is sent alongside the password.
     */
    public RequestUpdatePassword(String password, String passwordConfirmation) {
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
