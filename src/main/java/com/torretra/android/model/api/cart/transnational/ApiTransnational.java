/*
 * Wraps the list of cart conditions that Gson reads from the "conditions" key. getConditions
 * returns a new empty list in place of null, and changes made to that empty list are not kept.
 */
package com.torretra.android.model.api.cart.transnational;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTransnational extends AEBaseSerializer {

    @SerializedName("conditions")
    ArrayList<ApiTransnationalCondition> conditions;

    public ArrayList<ApiTransnationalCondition> getConditions() {
        return conditions == null ? new ArrayList<>() : conditions;
    }
}
