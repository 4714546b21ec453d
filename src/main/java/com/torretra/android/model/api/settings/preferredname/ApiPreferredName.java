/*
 * Preferred-name setting with a type, a single value and a nested values object, read through
 * getters that replace null with an empty string or an empty list.
 */
package com.torretra.android.model.api.settings.preferredname;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiPreferredName extends AEBaseSerializer {
    @SerializedName("type")
    String type;
    @SerializedName("value")
    String value;
    @SerializedName("values")
    ApiPreferredNameValues values;


    public ArrayList<String> getValues() {
        return values == null ? new ArrayList<>() : values.getValues();
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
