package com.torretra.android.model.api.cart.transnational;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiTransnationalCondition extends AEBaseSerializer {

    @b_2("description")
    String description;

    @b_2("id")
    Integer id;

    @b_2("status")
    Boolean status;

    /**
     * A missing id reads as -1 and a missing status as false, so callers never see null.
     */
    public int getId() {
        return id == null ? -1 : id;
    }

    public boolean getStatus() {
        return status != null && status;
    }

    /**
     * Takes a primitive, so status cannot be reset to null through this setter.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }
}
