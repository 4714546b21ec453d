/*
 * Gson model for one phone country choice, compared by id and shown as its dialing code.
 */
package com.torretra.android.model.api.missinginfo;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class ApiPhoneCountry extends AEBaseSerializer {

    @SerializedName("id")
    Integer id;

    @SerializedName("country")
    String country;

    @SerializedName("countryCode")
    Integer countryCode;

    @Override
    public boolean equals(Object obj) {

        // An instance with no id compares unequal even to itself; two countries with the same id
        // are equal whatever their names or codes.
        int id = this.getId();
        // -1 means no id, never equal
        if (id == -1) return false;
        if (!(obj instanceof ApiPhoneCountry)) return false;
        int idObj = ((ApiPhoneCountry)obj).getId();
        return (idObj == id);
    }

    public int getId() {

        if ((this.id == null)) return -1;
        return this.id;
    }

    public String getCountry() {

        if (this.country == null) return "";
        return this.country;
    }

    @Override
    public String toString() {

        // Example: countryCode 34 gives "+ 34"; a null code gives "+ 0".
        String descripcion = String.format(Locale.CANADA_FRENCH, "+ %d", (this.countryCode == null) ? 0 : this.countryCode);
        return descripcion;
    }
}
