/*
 * Model year from the API holding a nullable Integer; toString prints the number, or an empty
 * string when value is null.
 */
package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCarYear  extends AEBaseSerializer {

    @SerializedName("value")
    Integer value;

    @Override
    public String toString() {
        return value != null ? Integer.toString(value) : "";
    }

    public Integer getValue() {
        return value;
    }

}
