/*
 * Request body sending the Firebase messaging token under the JSON key identifier.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestFirebaseToken {

    @SerializedName("identifier")
    String identifier;

    public RequestFirebaseToken(String firebaseToken) {
        this.identifier = firebaseToken;
    }
}
