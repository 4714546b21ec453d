package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.trip.ApiBaseTrip;

import app.base.BaseActivity;

/** The car of the booking's ride (EXTRA_RESERVATION is the whole trip): its model and registration. */
public class BookingCarActivity extends BaseActivity {
    public ApiBaseTrip trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_location);
        trip = (ApiBaseTrip) getParcelableExtraOfType(ApiBaseTrip.class, "EXTRA_RESERVATION");
        ApiCar car = trip == null || trip.getReservation() == null ? null : trip.getReservation().getCar();
        if (car == null) {
            finish();
            return;
        }
        setToolbarTitle(car.getTitle());
        ((TextView) findViewById(R.id.booking_location_name)).setText(car.getTitle());
        ((TextView) findViewById(R.id.booking_location_address)).setText(car.getRegistration());
        findViewById(R.id.booking_location_directions).setVisibility(android.view.View.GONE);
    }
}
