/*
 * Request body holding a single photo value, serialized by Gson under the "photo" key.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestSubscribeStudent {

    @SerializedName("photo")
    String photo;

    public RequestSubscribeStudent(String photo) {
        this.photo = photo;
    }
}
