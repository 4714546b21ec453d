/*
 * Hosts a DropPointFragment fed with the ride and saves the drop point picked in it through the
 * shared save in RideEditCarActivity.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.view.MenuItem;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;

import app.announce4.DropPointFragment;
import app.announce3.AnnounceEditActivity;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/**
 * Edits a ride's drop point (EXTRA_ANNOUNCE is the ride) in the announce flow's DropPointFragment; the
 * answer of updateRideDropPoint comes back through AnnounceRequestCallback, which closes with RESULT_OK.
 */
public class RideEditDropActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    public DropPointFragment fragment;

    @Override
    public Call createSaveRequest() {
        // The fragment's pickupPointId is sent as the drop point. This relies on ride and fragment
        // having been set by onCreate.
        return SettingsApiHolder.getApi().updateRideDropPoint(ride.getRideId(), new RequestAnnounceDropPoint(fragment.pickupPointId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        fragment = new DropPointFragment();
        fragment.dropInfo = ride;
        replaceFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Type 2 tells AnnounceRequestCallback that the answer belongs to the drop editor; any
        // other item goes to the base class.
        return item.getItemId() == R.id.announce_edit_save ? RideEditCarActivity.save(this, item, 2) : super.onOptionsItemSelected(item);
    }
}
