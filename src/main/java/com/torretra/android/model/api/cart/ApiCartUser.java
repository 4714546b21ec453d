package com.torretra.android.model.api.cart;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiCartUser {

    /**
     * A parcel carrying null replaces this 0 default with null.
     */
    @b_2("reservationCredits")
    public Integer reservationCredits = 0;
    @b_2("firstName")
    public String firstName;
    @b_2("lastName")
    public String lastName;

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }
}
