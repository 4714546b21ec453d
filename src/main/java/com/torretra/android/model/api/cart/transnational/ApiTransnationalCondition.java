/*
 * Holds one cart condition with a description, a numeric id and a status flag. Its getters replace
 * null with an empty string for the description, -1 for the id and false for the status.
 */
package com.torretra.android.model.api.cart.transnational;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTransnationalCondition extends AEBaseSerializer {

    @SerializedName("description")
    String description;

    @SerializedName("id")
    Integer id;

    @SerializedName("status")
    Boolean status;

    public int getId() {
        return id == null ? -1 : id;
    }

    public boolean getStatus() {
        return status != null && status;
    }

    /**
     * The boxed field is non-null after this call.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }
}
