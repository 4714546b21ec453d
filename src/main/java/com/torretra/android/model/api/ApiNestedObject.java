/*
 * Gson model for JSON carrying a "type" string and an "attributes" payload of type T.
 */
package com.torretra.android.model.api;

import com.google.gson.annotations.SerializedName;

public class ApiNestedObject<T> {
    @SerializedName("type")
    String type;

    @SerializedName("attributes")
    T attributes;


    public T getAttributes() {
        return attributes;
    }
}
