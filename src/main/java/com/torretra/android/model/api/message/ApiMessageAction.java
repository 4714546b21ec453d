/*
 * Gson and Parceler model for one action on a message; code is an Integer, so a missing JSON value
 * stays null.
 */
package com.torretra.android.model.api.message;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiMessageAction {

    @SerializedName("code")
    public Integer code;

    @SerializedName("text")
    public String text;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;
}
