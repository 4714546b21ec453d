package com.torretra.android.model.api.login;

import com.torretra.android.model.api.base.AEBaseSerializer;

import qa.b_2;

/**
 * Request body for a password-grant login.
 */
public class ApiLogin extends AEBaseSerializer {

    @b_2("username")
    String username;

    @b_2("password")
    String password;

    @b_2("client_id")
    String cliendId;

    @b_2("client_secret")
    String clientSecret;

    @b_2("grant_type")
    String grantType;

    @b_2("scope")
    String scope;

    /**
     * Client id, client secret, grant type "password" and scope "*" are fixed here; only username
     * and password vary per call.
     */
    public ApiLogin(String username, String password) {

        this.username = username;
        this.password = password;
        this.cliendId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.grantType = "password";
        this.scope = "*";
    }

}
