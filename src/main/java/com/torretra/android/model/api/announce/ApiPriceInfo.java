/*
 * Carries price data for an announcement, filled from JSON by Gson and parcelled by its wrapper.
 * Its getters report 0 for any missing value, so an absent value and a real zero look the same to
 * callers.
 */
package com.torretra.android.model.api.announce;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiPriceInfo extends AEBaseSerializer {

    /**
     * Package-private so the wrapper in this package can set it directly.
     */
    @SerializedName("distance")
    Double distance;

    @SerializedName("maxPrice")
    Integer maxPrice;

    @SerializedName("suggestedPrice")
    Integer suggestedPrice;

    public double getDistance() {
        // Unboxes safely, returning 0 instead of throwing when the value is absent.
        return distance == null ? 0 : distance;
    }

    public int getMaxPrice() {
        return maxPrice == null ? 0 : maxPrice;
    }

    public int getSuggestedPrice() {
        return suggestedPrice == null ? 0 : suggestedPrice;
    }
}
