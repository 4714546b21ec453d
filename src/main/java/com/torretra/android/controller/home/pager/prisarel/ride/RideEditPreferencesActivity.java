package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;

import com.torretra.android.model.api.trip.ApiTripRide;

import app.announce5.AnnouncePreferencesFragment;
import app.announce3.AnnounceEditActivity;
import retrofit2.Call;

/**
 * Edits a ride's preferences (bags, pets, smoking, racks) (EXTRA_ANNOUNCE is the ride) in the announce flow's AnnouncePreferencesFragment; the
 * answer of updateRidePreferences comes back through AnnounceRequestCallback, which closes with RESULT_OK.
 */
public class RideEditPreferencesActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    @Override
    public Call createSaveRequest() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        AnnouncePreferencesFragment fragment = new AnnouncePreferencesFragment();
        fragment.provider = ride;
        replaceFragment(fragment);
    }
}
