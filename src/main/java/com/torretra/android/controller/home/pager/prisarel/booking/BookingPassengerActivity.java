/*
 * Shows a fellow passenger's name as the title and name, with their itinerary and note. The screen
 * closes when no passenger was passed.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;

/** A fellow passenger of the booking (EXTRA_PASSENGER): name, itinerary and note. */
public class BookingPassengerActivity extends BaseActivity {
    public Passenger passenger;
    public AEContentDisplay contentDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_passenger);
        passenger = (Passenger) getParcelableExtraOfType(Passenger.class, "EXTRA_PASSENGER");
        // The content is read before the passenger check and is kept in its field even when it is
        // null.
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // Without a passenger the screen closes before any view is filled.
        if (passenger == null) {
            finish();
            return;
        }
        setToolbarTitle(passenger.getName());
        ((TextView) findViewById(R.id.booking_passenger_name)).setText(passenger.getName());
        ((TextView) findViewById(R.id.booking_passenger_itinerary)).setText(passenger.getItinerary());
        ((TextView) findViewById(R.id.booking_passenger_note)).setText(passenger.getNote());
    }
}
