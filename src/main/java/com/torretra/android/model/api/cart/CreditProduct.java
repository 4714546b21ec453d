/*
 * Describes a purchasable credit package with Gson field names and Parceler support, and formats
 * its price for short display.
 */
package com.torretra.android.model.api.cart;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.text.DecimalFormat;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CreditProduct extends AEBaseSerializer {

    @SerializedName("productId")
    public Integer productId = null;

    @SerializedName("reservationCredits")
    public Integer reservationCredits = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("productDescription")
    public String productDescription = null;

    @SerializedName("discountDescription")
    public String discountDescription = null;

    @SerializedName("price")
    public Double price = null;

    @SerializedName("priceFormatted")
    public String priceFormatted = null;

    public String getPriceShortFormatted() {
        try {
            // The "0.00" pattern keeps exactly two decimals, so 12.5 gives "12.50$" and 3 gives
            // "3.00$"; the decimal separator follows the default locale.
            return new DecimalFormat("0.00").format(price) + "$";
        } catch (IllegalArgumentException e) {
            return price + "$";
        }
    }

}
