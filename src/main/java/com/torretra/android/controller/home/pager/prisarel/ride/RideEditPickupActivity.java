/*
 * Hosts AnnouncePickupFragment fed with the ride, and on save sends the date, time and pickup
 * point chosen in it through the shared save in RideEditCarActivity.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.view.MenuItem;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;

import announce.pickup.AnnouncePickupFragment;
import app.announce3.AnnounceEditActivity;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/**
 * Edits a ride's pickup point and time (EXTRA_ANNOUNCE is the ride) in the announce flow's AnnouncePickupFragment; the
 * answer of updateRidePickupPoint comes back through AnnounceRequestCallback, which closes with RESULT_OK.
 */
public class RideEditPickupActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    public AnnouncePickupFragment fragment;

    @Override
    public Call createSaveRequest() {
        // The date and time are sent as the fragment's displayed texts, together with its
        // pickupPointId. This relies on ride and fragment having been set by onCreate.
        return SettingsApiHolder.getApi().updateRidePickupPoint(ride.getRideId(),
                new RequestAnnouncePickupPoint(fragment.getDateText(), fragment.getTimeText(), fragment.pickupPointId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        fragment = new AnnouncePickupFragment();
        fragment.pickupInfo = ride;
        replaceFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Type 3 tells AnnounceRequestCallback that the answer belongs to the pickup editor.
        return item.getItemId() == R.id.announce_edit_save ? RideEditCarActivity.save(this, item, 3) : super.onOptionsItemSelected(item);
    }
}
