/*
 * Request body pairing a phone id with the entered code, both sent as integers.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPhoneVerifyCode {

    @SerializedName("phoneId")
    Integer phoneId;

    @SerializedName("code")
    Integer code;

    public RequestPhoneVerifyCode(int phoneId, int code) {
        this.phoneId = phoneId;
        this.code = code;
    }
}
