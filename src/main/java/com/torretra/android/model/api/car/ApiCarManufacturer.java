/*
 * Manufacturer record from the API with an id, a type and a nested Attributes holding the name.
 * getName and toString return that name, or an empty string when attributes or its name is null.
 */
package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCarManufacturer extends AEBaseSerializer {

    @SerializedName("id")
    Integer id;

    @SerializedName("type")
    String type;

    @SerializedName("attributes")
    Attributes attributes;

    public String getName() {
        return attributes != null ? attributes.getName() : "";
    }

    @Override
    public String toString() {
        return getName();
    }

    public Integer getId() {
        return id;
    }

    @Parcel
    public static final class Attributes extends AEBaseSerializer{

        @SerializedName(value = "name")
        String name;

        public String getName() {
            return this.name != null ? this.name : "";
        }
    }
}
