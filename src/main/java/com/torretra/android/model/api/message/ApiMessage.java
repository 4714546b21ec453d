package com.torretra.android.model.api.message;

import java.util.ArrayList;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiMessage {

    /**
     * The "danger" key fills level.
     */
    @b_2("danger")
    public String level;

    @b_2("header")
    public String header;

    @b_2("lines")
    public ArrayList<String> lines;

    @b_2("actions")
    public ArrayList<ApiMessageAction> actions;

    /**
     * Returns only the first line; a null or empty list gives "" rather than null.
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
