/*
 * Request body asking for a code to be sent to the phone with the given id.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPhoneSendCode {

    @SerializedName("phoneId")
    Integer phoneId;

    public RequestPhoneSendCode(int phoneId) {
        this.phoneId = phoneId;
    }

}
