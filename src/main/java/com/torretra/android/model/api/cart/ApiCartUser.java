/*
 * Carries a cart user's names and reservation credit count, and the name getters return an empty
 * string in place of null.
 */
package com.torretra.android.model.api.cart;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCartUser {

    @SerializedName("reservationCredits")
    public Integer reservationCredits = 0;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }
}
