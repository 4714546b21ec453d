package com.torretra.android.model.api.cart;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.text.DecimalFormat;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class CreditProduct extends AEBaseSerializer {

    @b_2("productId")
    public Integer productId = null;

    @b_2("reservationCredits")
    public Integer reservationCredits = null;

    @b_2("title")
    public String title = null;

    @b_2("productDescription")
    public String productDescription = null;

    @b_2("discountDescription")
    public String discountDescription = null;

    @b_2("price")
    public Double price = null;

    @b_2("priceFormatted")
    public String priceFormatted = null;

    /**
     * Formats with two decimals using the default locale's symbols, then appends a dollar sign:
     * 12.5 gives "12.50$", or "12,50$" where a comma is the decimal separator.
     */
    public String getPriceShortFormatted() {
        try {
            return new DecimalFormat("0.00").format(price) + "$";
        } catch (NumberFormatException e) {
            return price + "$";
        }
    }

}
