/*
 * Holds a saved announcement draft: departure and destination city ids, description, payment
 * method and title. Gson fills it from JSON and the wrapper parcels it.
 */
package com.torretra.android.model.api.announce;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSavedAnnounce extends AEBaseSerializer {

    /**
     * Package-private so the Parcel wrapper in this package can access it directly.
     */
    @SerializedName("departureCityId")
    Integer departureCityId;

    @SerializedName("description")
    String description;

    @SerializedName("destinationCityId")
    Integer destinationCityId;

    @SerializedName("paymentMethod")
    String paymentMethod;

    @SerializedName("title")
    String title;

    /**
     * Returned unchanged, so this is null when the id is absent.
     */
    public Integer getDepartureCityId() {
        return departureCityId;
    }

    /**
     * May be null; unlike the other model classes, no default is substituted.
     */
    public String getDescription() {
        return description;
    }

    public Integer getDestinationCityId() {
        return destinationCityId;
    }

    public String getTitle() {
        return title;
    }
}
