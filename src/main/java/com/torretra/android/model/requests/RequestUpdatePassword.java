/*
 * Request body carrying a new password and its confirmation, serialized as "password" and
 * "password_confirmation". Both are stored as given.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestUpdatePassword {

    @SerializedName("password")
    String password;

    @SerializedName("password_confirmation")
    String passwordConfirmation;

    public RequestUpdatePassword(String password, String passwordConfirmation) {
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
