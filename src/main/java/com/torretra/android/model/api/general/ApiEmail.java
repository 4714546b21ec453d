/*
 * Email entry parsed from JSON with a privacy flag. Its getters turn missing values into false and
 * an empty string.
 */
package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiEmail extends AEBaseSerializer {

    @SerializedName("privacy")
    Boolean privacy;

    @SerializedName("value")
    String value;

    public boolean isPrivacy() {
        if (privacy != null) {
            return privacy;
        }
        return false;
    }

    public String getValue() {
        if (value == null) {
            return "";
        }
        return value;
    }

}
