/*
 * Handles the host activity's two stop buttons: index 0 opens a city search to add an intermediate
 * stop, and any other index opens the delete-stop screen. Each click turns off its button, then
 * starts the screen from the fragment held by the activity, so the result lands in that fragment's
 * onActivityResult as code 61 or 80. When the activity holds no fragment, nothing is started.
 */
package app.verification;

import android.content.Intent;
import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.SearchIntermediateCityActivity;
import com.torretra.android.controller.view.AEViewAnnounceButton;

import app.binding.CarSelectionBinding;

import org.parceler.Parcels;

/**
 * Opens the add or delete intermediate stop screen for the verification fragment.
 */
public final class VerificationClickListener implements View.OnClickListener {

    /**
     * Set at construction; 0 selects adding a stop, any other value deletion.
     */
    public final int index;
    public final AnnounceVerificationActivity activity;

    public VerificationClickListener(final AnnounceVerificationActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches return after handling, so no other code runs for the click.
        switch (index) {
            case 0:
                onClick();
                return;
            default:
                onDeleteStopClick();
                return;
        }
    }

    /**
     * The search starts with an empty query and the announce's full stop list, the endpoints
     * included.
     */
    private void onClick() {

        AEViewAnnounceButton button = (AEViewAnnounceButton) ((CarSelectionBinding) activity.binding.carSelection).addStopButton;
        button.setClickable(false);

        AnnounceVerificationFragment fragment = activity.fragment;

        // Without a fragment there is nothing to start the search from, so the click ends here.
        if (fragment != null) {

            Intent intent = new Intent(fragment.getContext(), SearchIntermediateCityActivity.class);
            String hint = fragment.getString(R.string.ride_intermediate_city_search_toolbar_title);
            intent.putExtra("EXTRA_HINT", hint);
            intent.putExtra("EXTRA_CURRENT_SEARCH", "");
            intent.putExtra("EXTRA_API_TRIP_RIDE", Parcels.wrap(fragment.announce.getStops()));

            // Started from the fragment rather than the activity so that code 61 reaches the
            // fragment's handler.
            fragment.startActivityForResult(intent, 61);

        }

    }

    private void onDeleteStopClick() {

        // Disabling the button first ignores repeated taps while the screen is being started.
        AEViewAnnounceButton button = (AEViewAnnounceButton) ((CarSelectionBinding) activity.binding.carSelection).deleteStopButton;
        button.setClickable(false);

        AnnounceVerificationFragment fragment = activity.fragment;

        if (fragment != null) {

            Intent intent = new Intent(fragment.getContext(), DeleteIntermediateStopActivity.class);
            // The delete screen gets the display content and the full stop list; its result
            // returns to the fragment as code 80.
            intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(fragment.content));
            intent.putExtra("EXTRA_STOPS", Parcels.wrap(fragment.announce.getStops()));

            fragment.startActivityForResult(intent, 80);

        }

    }

}
