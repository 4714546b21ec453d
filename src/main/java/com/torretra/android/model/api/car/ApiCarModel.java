package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiCarModel extends AEBaseSerializer {

    @b_2("id")
    Integer id;

    @b_2("type")
    String type;

    @b_2("attributes")
    Attributes attributes;

    public String getName() {
        return attributes != null ? attributes.getName() : "";
    }

    /**
     * May be null; no default is substituted.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Unlike ApiCarManufacturer.Attributes, this class does not extend AEBaseSerializer, so it has
     * no toJson.
     */
    @Parcel
    public static class Attributes {

        @b_2(value = "name")
        String name;

        public String getName() {
            return this.name != null ? this.name : "";
        }
    }

}
