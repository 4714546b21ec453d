/*
 * Holds one named rating, filled by Gson through its SerializedName keys and by
 * Rating$$Parcelable. The getters turn missing fields into 0, 0.0 or an empty string.
 */
package com.torretra.android.model.api.general.ratings;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Rating extends AEBaseSerializer {

    @SuppressWarnings("unused")
    public Rating(){}

    /**
     * Boxed so that a field absent from the JSON stays null, which both the getters and the
     * parcel's null flag rely on.
     */
    @SerializedName("reviews")
    Integer reviews;

    @SerializedName("name")
    String name;

    @SerializedName("value")
    Double value;

    public int getReviews() {
        return this.reviews == null ? 0 : this.reviews;
    }

    public double getValue() {
        return this.value == null ? 0.0D : this.value;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }
}
