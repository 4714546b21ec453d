package com.torretra.android.model.api.login;

import com.torretra.android.model.api.base.AEBaseSerializer;

import qa.b_2;

import v8.Telemetry;

public class ApiLoginRefresh extends AEBaseSerializer {

    @b_2("grant_type")
    String grantType;

    @b_2("client_id")
    String cliendId;

    @b_2("client_secret")
    String clientSecret;

    @b_2("refresh_token")
    String refreshToken;

    /**
     * This constructor takes no arguments, so every field, including the refresh token, is set
     * here and grant type is always "refresh_token".
     */
    public ApiLoginRefresh() {
        this.grantType = "refresh_token";
        this.cliendId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.refreshToken = Telemetry.decode("C1qYtMnbtzbWrz8WGpS");
    }

}
