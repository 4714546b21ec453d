/*
 * Keeps a list of Rating entries and offers getters for fixed names. Each getter returns the first
 * element whose name matches its key, or null when no element does.
 */
package com.torretra.android.model.api.general.ratings;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApiRatings extends ArrayList<Rating> {

    @SuppressWarnings("unused")
    public ApiRatings(){}

    /**
     * Scans the list in order, so when names repeat the earliest match wins. Null elements are
     * skipped. A null or empty name returns null without scanning.
     */
    private Rating getRating(String name) {

        if (name == null || name.equals("")) return null;

        for (Rating rating : this) {
            if (rating != null && rating.getName().equals(name)) return rating;
        }

        return null;
    }

    public Rating getOverallRating() {
        return this.getRating("overall");
    }

    public Rating getPunctualityRating() {
        return this.getRating("punctuality");
    }

    public Rating getCourtesyRating() {
        return this.getRating("courtesy");
    }

    public Rating getReliabilityRating() {
        return this.getRating("reliability");
    }

    public Rating getComfortRating() {
        return this.getRating("comfort");
    }

    public Rating getSecurityRating() {
        return this.getRating("security");
    }
}
