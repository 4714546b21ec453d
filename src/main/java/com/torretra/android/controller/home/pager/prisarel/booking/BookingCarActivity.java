/*
 * Shows the car of the booking's reservation: its title as the toolbar and name text, its
 * registration, and its photo loaded with Glide. The screen closes when the trip, its reservation
 * or the car is missing.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.trip.ApiBaseTrip;

import announce.ui.ImageCallback;
import app.base.BaseActivity;
import app.binding.BookingCarBinding;

/** The car of the booking's ride (EXTRA_RESERVATION is the whole trip): its photo, model and registration. */
public class BookingCarActivity extends BaseActivity {
    public ApiBaseTrip trip;
    public BookingCarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_car);
        trip = (ApiBaseTrip) getParcelableExtraOfType(ApiBaseTrip.class, "EXTRA_RESERVATION");
        // Any missing link in trip to reservation to car yields null, and the screen then closes
        // before any view is filled.
        ApiCar car = trip == null || trip.getReservation() == null ? null : trip.getReservation().getCar();
        if (car == null) {
            finish();
            return;
        }
        setToolbarTitle(car.getTitle());
        binding = new BookingCarBinding(findViewById(android.R.id.content), findViewById(R.id.booking_car_image));
        ((TextView) findViewById(R.id.booking_car_name)).setText(car.getTitle());
        ((TextView) findViewById(R.id.booking_car_registration)).setText(car.getRegistration());
        // Glide fills the image from the car's URL; ImageCallback 1 is registered as the listener
        // for the load.
        Glide.with(this).load(car.getImageUrl()).listener(new ImageCallback(this, 1)).into((ImageView) binding.bookingCarImage);
    }
}
