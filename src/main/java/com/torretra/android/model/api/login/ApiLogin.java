/*
 * Request body for a password-grant token login, turned into JSON through the base serializer
 * using the keys given in the annotations.
 */
package com.torretra.android.model.api.login;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

public class ApiLogin extends AEBaseSerializer {

    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    @SerializedName("client_id")
    String cliendId;

    @SerializedName("client_secret")
    String clientSecret;

    @SerializedName("grant_type")
    String grantType;

    @SerializedName("scope")
    String scope;

    /**
     * Only the credentials come from the caller; the client id, client secret, grant type
     * "password" and scope "*" are fixed, so every login body carries the same client fields.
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
