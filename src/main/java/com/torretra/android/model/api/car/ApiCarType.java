/*
 * Car type from the API with a name and key read by Gson; both getters return an empty string
 * instead of null.
 */
package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCarType extends AEBaseSerializer {

    @SerializedName("name")
    String name;

    @SerializedName("key")
    String key;

    public String getKey() {
        return  key != null ? key : "";
    }

    public String getName() {
        return  name != null ? name : "";
    }

}
