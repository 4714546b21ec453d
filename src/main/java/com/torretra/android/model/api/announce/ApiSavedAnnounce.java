package com.torretra.android.model.api.announce;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiSavedAnnounce extends AEBaseSerializer {

    /**
     * City ids stay nullable here, unlike ApiAnnounceCity.getCityId, which returns -1.
     */
    @b_2("departureCityId")
    Integer departureCityId;

    @b_2("description")
    String description;

    @b_2("destinationCityId")
    Integer destinationCityId;

    @b_2("paymentMethod")
    String paymentMethod;

    @b_2("title")
    String title;

    /**
     * Getters return raw fields, so each may be null when the value was absent.
     */
    public Integer getDepartureCityId() {
        return departureCityId;
    }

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
