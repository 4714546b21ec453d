package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;

import com.torretra.android.model.api.trip.ApiTripRide;

import app.announce4.DropPointFragment;
import app.announce3.AnnounceEditActivity;
import retrofit2.Call;

/**
 * Edits a ride's drop point (EXTRA_ANNOUNCE is the ride) in the announce flow's DropPointFragment; the
 * answer of updateRideDropPoint comes back through AnnounceRequestCallback, which closes with RESULT_OK.
 */
public class RideEditDropActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    @Override
    public Call createSaveRequest() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        replaceFragment(new DropPointFragment());
    }
}
