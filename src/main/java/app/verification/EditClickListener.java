/*
 * Maps a section index to its edit activity: 0 car, 1 pickup, 2 drop, 3 preferences, and any other
 * value the passenger message. Each click turns off the clicked button first, so repeated taps
 * start nothing more until the fragment's onResume turns it back on. Every screen is started
 * through the fragment's startEditActivity, so it receives the current announce and content and
 * its result returns to the fragment as request code 54.
 */
package app.verification;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.pager.announce.start.car.AnnounceCarEditActivity;
import com.torretra.android.controller.home.pager.announce.start.drop.AnnounceDropEditActivity;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupEditActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.AnnouncePreferencesEditActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.message.AnnouncePassengerMessageActivity;
import com.torretra.android.controller.view.AEViewAnnounceButton;

/**
 * Opens the edit screen that belongs to the clicked section of the verification fragment.
 */
public final class EditClickListener implements View.OnClickListener {

    /**
     * Chosen once per button in the fragment's onViewCreated; it never changes afterwards.
     */
    public final int index;
    /**
     * The fragment supplies the buttons, the context and the start method.
     */
    public final AnnounceVerificationFragment fragment;

    public EditClickListener(final AnnounceVerificationFragment fragment, final int which) {
        this.index = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Intent intent;

        // Every branch follows the same steps: disable the button, build the intent, start it
        // through the fragment.
        switch (index) {
            case 0:

                final AEViewAnnounceButton car = (AEViewAnnounceButton) fragment.binding.carButton;
                car.setClickable(false);
                intent = new Intent(fragment.getContext(), AnnounceCarEditActivity.class);
                fragment.startEditActivity(intent);

                break;
            case 1:

                final int INDEX_TIME_DEPARTURE = AnnounceVerificationFragment.INDEX_DEFAULT;

                final AEViewAnnounceButton pickup = (AEViewAnnounceButton) fragment.binding.pickupButton;
                pickup.setClickable(false);

                intent = new Intent(fragment.getContext(), AnnouncePickupEditActivity.class);

                fragment.startEditActivity(intent);

                break;
            case 2:

                final AEViewAnnounceButton drop = (AEViewAnnounceButton) fragment.binding.dropButton;
                drop.setClickable(false);
                intent = new Intent(fragment.getContext(), AnnounceDropEditActivity.class);
                fragment.startEditActivity(intent);

                break;
            case 3:

                final AEViewAnnounceButton preferences = (AEViewAnnounceButton) fragment.binding.preferencesButton;
                preferences.setClickable(false);
                intent = new Intent(fragment.getContext(), AnnouncePreferencesEditActivity.class);
                fragment.startEditActivity(intent);

                break;
            // Any index other than 0 to 3 opens the message screen.
            default:

                final AEViewAnnounceButton message = (AEViewAnnounceButton) fragment.binding.messageButton;
                message.setClickable(false);
                intent = new Intent(fragment.getContext(), AnnouncePassengerMessageActivity.class);
                fragment.startEditActivity(intent);

                break;
        }

    }

}
