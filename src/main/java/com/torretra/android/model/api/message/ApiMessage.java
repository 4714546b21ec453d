/*
 * Gson and Parceler model for one server message, made of a level, a header, text lines and
 * actions.
 */
package com.torretra.android.model.api.message;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiMessage {

    @SerializedName("danger")
    public String level;

    @SerializedName("header")
    public String header;

    @SerializedName("lines")
    public ArrayList<String> lines;

    @SerializedName("actions")
    public ArrayList<ApiMessageAction> actions;

    /**
     * Returns only the first line, or an empty string when lines is null or empty, so callers
     * never get null.
     */
    public String getMessage() {
        if (this.lines != null) {
            if (!this.lines.isEmpty()) {
                return this.lines.get(0);
            }
        }
        return "";
    }
}
