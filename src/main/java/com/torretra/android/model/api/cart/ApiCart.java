/*
 * Gson fills the cart from the server's reply, and the class is marked for Parceler so it can
 * travel in an Android Parcel. The getters turn a missing list into an empty one and a missing
 * flag into false, so callers need no null checks. The count, the emptiness test and the itinerary
 * check all go through getReservationAttributes and getProducts, so a cart without either list
 * counts as empty rather than failing.
 */
package com.torretra.android.model.api.cart;

import com.google.gson.annotations.SerializedName;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.trip.ApiTripReservation;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The user's cart: the reservations and products waiting to be paid, the bill, and the user's
 * credits.
 */
@Parcel
public class ApiCart extends AEBaseSerializer {

    @SerializedName("user")
    ApiCartUser user;
    @SerializedName("reservations")
    ArrayList<ApiTripReservation> reservations;
    @SerializedName("products")
    ArrayList<ApiCartProduct> products;
    @SerializedName("bill")
    ApiCartBill bill;
    @SerializedName("hasPreauthorizations")
    Boolean hasPreauthorizations;

    public ApiCartUser getUser() {
        return user;
    }

    public List<ApiTripReservation> getReservationAttributes() {
        // A missing list gives a new empty list on each call, so anything added to that returned
        // list is not kept in the cart.
        return reservations == null ? new ArrayList<>() : reservations;
    }

    public List<ApiCartProduct> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    public ApiCartBill getBill() {
        return bill;
    }

    public boolean hasPreauthorizations() {
        // A null flag reads as false.
        return hasPreauthorizations != null && hasPreauthorizations;
    }

    /** Reservations and products together. */
    public int getNumberOfProducts() {
        return getReservationAttributes().size() + getProducts().size();
    }

    public boolean isEmpty() {
        return getNumberOfProducts() == 0;
    }

    public ApiTripReservation getFirstReservation() {
        // Null when there is no reservation; hasUniqueItinerary depends on that null to answer
        // false.
        return getReservationAttributes().isEmpty() ? null : getReservationAttributes().get(0);
    }

    /** True when there are reservations and all of them are on the same itinerary. */
    public boolean hasUniqueItinerary() {
        ApiTripReservation first = getFirstReservation();
        if (first == null) {
            return false;
        }
        for (ApiTripReservation reservation : getReservationAttributes()) {
            // Each reservation is compared with the first by its encoded itinerary id, and the
            // first mismatch returns false. Example: ids A, A, B give false at the third; a single
            // reservation is compared with itself and gives true.
            if (!reservation.getItineraryEncodedId().equals(first.getItineraryEncodedId())) {
                return false;
            }
        }
        return true;
    }
}
