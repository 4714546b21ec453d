/*
 * Lets the driver edit a ride's message in AnnounceMessageFragment and saves it with its own
 * request instead of the shared save path. The save item starts updateRideMessage, keeps the call
 * in pendingCall and hands the answer to an ApiCallback together with the menu item. onDestroy
 * cancels that call if it is still running.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripRide;

import app.announce.AnnounceMessageFragment;
import app.announce3.AnnounceEditActivity;
import app.callback.ApiCallback;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/** Edits the message of a ride (EXTRA_ANNOUNCE is the ride); saved through updateRideMessage. */
public class RideEditMessageActivity extends AnnounceEditActivity {
    public ApiTripRide ride;
    public Call pendingCall;

    @Override
    public Call createSaveRequest() {
        // Returning null means the shared save flow never has a request to send here; the message
        // is saved in onOptionsItemSelected instead.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        AnnounceMessageFragment fragment = new AnnounceMessageFragment();
        fragment.trip = ride;
        replaceFragment(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.announce_edit_save) {
            AnnounceMessageFragment form = (AnnounceMessageFragment) getCurrentFragment();
            // Nothing is sent unless the form is valid and the ride was read, but the save item is
            // still reported as handled.
            if (form != null && form.isValid() && ride != null) {
                item.setActionView(new ProgressBar(new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar)));
                // The text is read from the form's EditText at the moment of saving.
                pendingCall = SettingsApiHolder.getApi().updateRideMessage(ride.getRideId(), ((EditText) form.binding.n).getText().toString());
                pendingCall.enqueue(new ApiCallback(12, this, item));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
