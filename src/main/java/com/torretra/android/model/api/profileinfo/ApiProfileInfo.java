/*
 * Holds a user's profile as Gson fills it from the JSON keys in each SerializedName, and exposes
 * it through getters that never return null: a missing string comes back as "" and a missing
 * number as 0, so callers can show the values without null checks.
 */
package com.torretra.android.model.api.profileinfo;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiEmail;

import com.google.gson.annotations.SerializedName;

public class ApiProfileInfo extends AEBaseSerializer{

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("preferredName")
    String preferredName;

    @SerializedName("preferredNameInitial")
    String preferredNameInitial;


    @SerializedName("profileImageUrl")
    String profileImageUrl;

    /**
     * Boxed so an absent JSON value stays null here; the getters below turn that null into 0.
     */
    @SerializedName("overallRating")
    Double overallRating;

    @SerializedName("reservationCredits")
    Integer reservationCredits;

    @SerializedName("pendingEvaluationsCount")
    int pendingEvaluationsCount;

    @SerializedName("email")
    ApiEmail email;

    /**
     * Gson uses this no-arg constructor when it exists, so the count stays 0 when the JSON omits
     * it.
     */
    public ApiProfileInfo(){
        pendingEvaluationsCount = 0;
    }

    public String getEmailAddress(){
        // Reads the address from the nested email object, or gives "" when that object is absent.
        return email == null ? "" : email.getValue();
    }

    public double getOverallRating(){
        return overallRating == null ? 0 : overallRating;
    }

    public int getReservationCredits(){
        return reservationCredits == null ? 0 : reservationCredits;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLasttName() {
        return lastName == null ? "" : lastName;
    }

    public int getPendingEvaluationsCount() {
        return pendingEvaluationsCount;
    }

    public String getPreferredName() {
        return preferredName == null ? "" : preferredName;
    }

    public String getPreferredNameInitial() {
        return preferredNameInitial == null ? "" : preferredNameInitial;
    }

    public String getProfileImageUrl() {
        return profileImageUrl == null ? "" : profileImageUrl;
    }
}
