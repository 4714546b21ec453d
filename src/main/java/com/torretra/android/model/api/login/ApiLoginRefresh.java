/*
 * Request body for a refresh-token grant; unlike the login body it takes no arguments and pulls
 * the refresh token from the session store.
 */
package com.torretra.android.model.api.login;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

public class ApiLoginRefresh extends AEBaseSerializer {

    @SerializedName("grant_type")
    String grantType;

    @SerializedName("client_id")
    String cliendId;

    @SerializedName("client_secret")
    String clientSecret;

    @SerializedName("refresh_token")
    String refreshToken;

    public ApiLoginRefresh() {
        this.grantType = "refresh_token";
        this.cliendId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        // The token is read once, at construction, so a body built before the stored token changes
        // still carries the old value.
        this.refreshToken = SessionManager.getString("C1qYtMnbtzbWrz8WGpS");
    }

}
