/*
 * Builds the editor for one ride's car, seats and prices, and saves it. onCreate places an
 * EditAnnounceCarFragment bound to the ride. The save menu item goes to the static save method,
 * which the other ride editors also call, and save asks createSaveRequest for the call to send.
 * createSaveRequest reads the car id and seat count from the form and the prices by id from its
 * price list adapter.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.requests.RequestRideUpdateBoarding;

import announce.ui.ItineraryPriceAdapter;
import app.announce.ui.EditAnnounceCarFragment;
import app.announce3.AnnounceEditActivity;
import app.announce3.AnnounceFragment;
import app.announce3.AnnounceRequestCallback;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/** Edits a ride's car, seats and prices (EXTRA_ANNOUNCE is the ride); saved through updateRideBoarding. */
public class RideEditCarActivity extends AnnounceEditActivity {
    public ApiTripRide ride;

    @Override
    public Call createSaveRequest() {
        EditAnnounceCarFragment form = (EditAnnounceCarFragment) getCurrentFragment();
        RecyclerView prices = form == null || form.binding == null ? null : (RecyclerView) form.binding.pricesList;
        // A null result means there is nothing to send: there is no ride, no form or binding, or
        // the price list's adapter is not an ItineraryPriceAdapter. In that case save leaves the
        // form untouched.
        if (ride == null || prices == null || !(prices.getAdapter() instanceof ItineraryPriceAdapter)) {
            return null;
        }
        return SettingsApiHolder.getApi().updateRideBoarding(ride.getRideId(),
                new RequestRideUpdateBoarding(form.carId, form.seats, ((ItineraryPriceAdapter) prices.getAdapter()).priceById()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        EditAnnounceCarFragment fragment = new EditAnnounceCarFragment();
        fragment.content = contentDisplay;
        fragment.bindTrip(ride);
        replaceFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; type 1 tells AnnounceRequestCallback that the answer
        // belongs to the car editor.
        return item.getItemId() == R.id.announce_edit_save ? save(this, item, 1) : super.onOptionsItemSelected(item);
    }

    /**
     * Saves a ride editor as AnnounceEditActivity saves an announce's, but the answer (the ride's
     * trip list) goes to AnnounceRequestCallback of the editor's type (1 car, 2 drop, 3 pickup, 4
     * preferences).
     */
    public static boolean save(AnnounceEditActivity editor, MenuItem item, int type) {
        AnnounceFragment form = (AnnounceFragment) editor.getCurrentFragment();
        // The form must be valid before createSaveRequest is called. The call is kept in
        // pendingRequest2, and only a non-null call disables input and swaps the menu item for a
        // spinner. The method returns true in every case, so the menu event counts as handled even
        // when nothing is sent.
        if (form != null && form.isValid() && (editor.pendingRequest2 = editor.createSaveRequest()) != null) {
            form.setInputEnabled(false);
            item.setActionView(new ProgressBar(new ContextThemeWrapper(editor, R.style.Announce_Toolbar_Progressbar)));
            editor.pendingRequest2.enqueue(new AnnounceRequestCallback(editor, item, form, type));
        }
        return true;
    }
}
