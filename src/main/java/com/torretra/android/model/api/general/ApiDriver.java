package com.torretra.android.model.api.general;

import com.google.gson.annotations.SerializedName;
import com.torretra.android.model.api.general.ratings.Rating;
import com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges;

import org.parceler.Parcel;

/**
 * The driver of a ride: a member with a first name and security badges, rated through the
 * member's "overall" rating.
 */
@Parcel
public class ApiDriver extends ApiMember {

    @SerializedName("firstName")
    String firstName;
    @SerializedName("securityBadges")
    ApiSecurityBadges securityBadges;

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public ApiSecurityBadges getSecurityBadges() {
        return securityBadges;
    }

    private Rating getOverall() {
        return ratings == null ? null : ratings.getOverallRating();
    }

    public double getOverallRating() {
        return getOverall() == null ? 0 : getOverall().getValue();
    }

    /** True once at least one review counts in the overall rating. */
    public boolean isRated() {
        return getOverall() != null && getOverall().getReviews() > 0;
    }

    public String getOverallNbReviewsFormatted() {
        return String.valueOf(getOverall() == null ? 0 : getOverall().getReviews());
    }
}
