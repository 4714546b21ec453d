/*
 * Holds the token fields of a login response. Its getters map missing values to -1 or "", and
 * areFieldsValid checks that expiry, access token and refresh token are all present.
 */
package com.torretra.android.model.responses;

import com.torretra.android.model.responses.base.AEBaseResponse;

import com.google.gson.annotations.SerializedName;

public class ApiLoginResponse extends AEBaseResponse {

    @SerializedName("token_type")
    String tokenType;
    @SerializedName("expires_in")
    Integer expiresIn;
    @SerializedName("access_token")
    String accessToken;
    @SerializedName("refresh_token")
    String refreshToken;

    public boolean areFieldsValid()
    {
        // Because the getters map null to these sentinels, an explicit -1 expiry or an empty token
        // is rejected the same way as an absent one.
        return getExpiresIn() != -1 && !getAccessToken().equals("") && !getRefreshToken().equals("");
    }

    public Integer getExpiresIn() {
        return expiresIn == null ? -1 : expiresIn;
    }

    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public String getRefreshToken() {
        return refreshToken == null ? "" : refreshToken;
    }


}
