package com.torretra.android.model.api.cart;

import org.parceler.Parcel;

/**
 * What the user can add to the cart: more seats on the same ride, a return ride, or another ride.
 */
@Parcel
public enum AddElement {
    Seats,
    Credits,
    ReturnRide,
    Ride
}
