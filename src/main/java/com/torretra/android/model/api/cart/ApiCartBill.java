/*
 * Holds the bill's amounts as strings the server has already formatted, so the app shows them
 * without computing anything. Each amount getter gives an empty string for a missing value, and
 * hasBilling reads a missing flag as false.
 */
package com.torretra.android.model.api.cart;

import com.google.gson.annotations.SerializedName;
import com.torretra.android.model.api.base.AEBaseSerializer;

/**
 * The cart's bill, with the amounts as the server formats them (parceled inside ApiCart).
 */
public class ApiCartBill extends AEBaseSerializer {

    @SerializedName("subTotalFormatted")
    String subTotalFormatted;
    @SerializedName("tpsFormatted")
    String tpsFormatted;
    @SerializedName("tvqFormatted")
    String tvqFormatted;
    @SerializedName("totalFormatted")
    String totalFormatted;
    @SerializedName("totalPreauthorizationsFormatted")
    String totalPreauthorizationsFormatted;
    @SerializedName("hasBilling")
    Boolean hasBilling;

    public String getSubTotalFormatted() {
        // Every amount getter below follows the same null-to-empty rule, so callers can show the
        // result without a null check.
        return subTotalFormatted == null ? "" : subTotalFormatted;
    }

    public String getTpsFormatted() {
        return tpsFormatted == null ? "" : tpsFormatted;
    }

    public String getTvqFormatted() {
        return tvqFormatted == null ? "" : tvqFormatted;
    }

    public String getTotalFormatted() {
        return totalFormatted == null ? "" : totalFormatted;
    }

    public String getTotalPreauthorizationsFormatted() {
        return totalPreauthorizationsFormatted == null ? "" : totalPreauthorizationsFormatted;
    }

    /** True when something in the cart is to be paid now. */
    public boolean hasBilling() {
        // A null flag gives false.
        return hasBilling != null && hasBilling;
    }
}
