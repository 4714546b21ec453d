/*
 * Picks a number of seats to add to an existing reservation. onCreate reads the reservation extra,
 * sets the picker to 1..8 and stores the button and picker in a SixViewBinding with 22. Taps go
 * through ClickDispatcher 23, and onDestroy cancels the request if one is pending.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SixViewBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripReservation;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import retrofit2.Call;

/**
 * Adds seats to a reservation (EXTRA_RESERVATION_ATTRIBUTES): the picker's count goes to
 * reserveItinerary (ClickDispatcher 23); TaskCallback 20 closes with result 21 and the cart.
 */
public class BookingAddReservationActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;
    /**
     * Null when the EXTRA_RESERVATION_ATTRIBUTES extra is missing.
     */
    public ApiTripReservation reservation;
    public SixViewBinding binding;
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_add_reservation);
        reservation = (ApiTripReservation) getParcelableExtraOfType(ApiTripReservation.class, "EXTRA_RESERVATION_ATTRIBUTES");
        NumberPicker picker = findViewById(R.id.booking_add_reservation_picker);
        View button = findViewById(R.id.booking_add_reservation_button);
        // The range is fixed at 1 to 8 here and does not depend on the reservation.
        picker.setMinValue(1);
        picker.setMaxValue(8);
        // The binding keeps the button and picker so the chosen count can be read when the button
        // is tapped.
        binding = new SixViewBinding(findViewById(R.id.booking_add_reservation_root), button, (View) null, (View) null, picker, (View) null, (View) null, 22);
        button.setOnClickListener(new ClickDispatcher(this, 23));
        setToolbarTitle(getString(R.string.booking_add_reservation_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
