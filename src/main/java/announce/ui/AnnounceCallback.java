/*
 * Forwards price-list and network callbacks to the car fragment. refresh re-checks whether the
 * activity's next action is enabled, and close finishes the hosting activity when one is still
 * attached.
 */
package announce.ui;

import android.app.Activity;

import app.network.ResultCallback;

public final class AnnounceCallback implements ItineraryPriceListener, ResultCallback {

    public final AnnounceCarFragment owner;

    public AnnounceCallback(AnnounceCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        owner.updateSubmitState();
    }

    @Override
    public final void close() {
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
