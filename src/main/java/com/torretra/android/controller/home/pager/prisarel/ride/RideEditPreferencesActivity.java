/*
 * Hosts AnnouncePreferencesFragment, with the ride as its provider and the screen's content texts,
 * and saves its choices through the shared save in RideEditCarActivity.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.view.MenuItem;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.requests.RequestAnnouncePreferences;

import app.announce5.AnnouncePreferencesFragment;
import app.announce3.AnnounceEditActivity;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/**
 * Edits a ride's preferences (bags, pets, smoking, racks) (EXTRA_ANNOUNCE is the ride) in the announce flow's AnnouncePreferencesFragment; the
 * answer of updateRidePreferences comes back through AnnounceRequestCallback, which closes with RESULT_OK.
 */
public class RideEditPreferencesActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    public AnnouncePreferencesFragment fragment;

    @Override
    public Call createSaveRequest() {
        // The request takes the bag size index and then five checkbox states in a fixed order:
        // pets, caged, smoking, bike rack, ski rack. Swapping two arguments would send one
        // preference under another's name.
        return SettingsApiHolder.getApi().updateRidePreferences(ride.getRideId(), new RequestAnnouncePreferences(fragment.getBagSizeIndex(),
                fragment.isPetsChecked(), fragment.isCagedChecked(), fragment.isSmokeChecked(), fragment.isBikeRackChecked(), fragment.isSkiRackChecked()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        fragment = new AnnouncePreferencesFragment();
        fragment.provider = ride;
        // contentDisplay is a field inherited from AnnounceEditActivity and is passed to the
        // fragment as it is.
        fragment.contentDisplay = contentDisplay;
        replaceFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Type 4 tells AnnounceRequestCallback that the answer belongs to the preferences editor.
        return item.getItemId() == R.id.announce_edit_save ? RideEditCarActivity.save(this, item, 4) : super.onOptionsItemSelected(item);
    }
}
