package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiCarType extends AEBaseSerializer {

    @b_2("name")
    String name;

    @b_2("key")
    String key;

    /**
     * Both getters substitute an empty string for null.
     */
    public String getKey() {
        return  key != null ? key : "";
    }

    public String getName() {
        return  name != null ? name : "";
    }

}
