/*
 * Gson model for one phone type option, holding a type key and a description.
 */
package com.torretra.android.model.api.missinginfo;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

public class ApiPhoneType extends AEBaseSerializer {

    @SerializedName("type")
    String type;

    @SerializedName("description")
    String description;

    /**
     * Wherever this object is rendered as text it shows the description, or an empty string when
     * the description is absent.
     */
    @Override
    public String toString() {
        String descripcion = this.getDescription();
        return descripcion;
    }

    public String getDescription() {

        if (description == null) return "";
        return this.description;
    }

    /**
     * Like getDescription, this turns a missing JSON value into an empty string instead of null.
     */
    public String getType() {

        if (type == null) return "";
        return this.type;
    }
}
