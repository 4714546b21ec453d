/*
 * Gson and Parceler model of a count of confirmed items out of a total.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CPSInfo extends AEBaseSerializer {

    @SerializedName("confirmed")
    Integer confirmed;

    @SerializedName("total")
    Integer total;

    public int getConfirmed() {
        return confirmed;
    }


    public int getTotal() {
        return total;
    }



    /**
     * True once confirmed reaches or passes total, so 3 of 3 or 4 of 3 gives true and 2 of 3 gives
     * false.
     */
    public boolean isAllConfirmed() {
        return confirmed >= total;
    }
}
