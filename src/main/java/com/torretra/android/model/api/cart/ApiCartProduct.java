/*
 * Holds one cart line with Gson SerializedName names and Parceler support, and its accessors turn
 * null fields into defaults: false for the removable flag and the type checks, an empty string for
 * price and title.
 */
package com.torretra.android.model.api.cart;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCartProduct extends AEBaseSerializer {

    private static final String TYPE_RESERVATION_DISCOUNT = "reservations_discount";
    private static final String TYPE_RENEWAL = "dRenewal";
    private static final String TYPE_RESERVATION = "reservations";
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    String title;
    @SerializedName("type")
    String type;
    @SerializedName("removable")
    Boolean removable;
    @SerializedName("priceFormatted")
    String priceFormatted;

    /**
     * A missing removable value counts as not removable.
     */
    public boolean isRemovable(){
        return removable != null && removable;
    }

    public boolean isRenewable() {
        // The comparison ignores case, so "drenewal" also matches, and a null type gives false.
        return TYPE_RENEWAL.equalsIgnoreCase(type);
    }

    public boolean isReservation() {
        return TYPE_RESERVATION.equalsIgnoreCase(type);
    }

    public String getPriceFormatted() {
        return priceFormatted == null ? "" : priceFormatted;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setIsRemovable(Boolean removable) {
        this.removable = removable;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
