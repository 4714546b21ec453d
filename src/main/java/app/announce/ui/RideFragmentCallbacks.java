/*
 * Adapts the edit-car fragment to two listener interfaces: a retry recomputes the fragment's
 * enabled state, and a finish request closes its host activity.
 */
package app.announce.ui;

import android.app.Activity;

import announce.ui.ItineraryPriceListener;
import app.network.ResultCallback;

public final class RideFragmentCallbacks implements ItineraryPriceListener, ResultCallback {
	public final EditAnnounceCarFragment fragment;

	public RideFragmentCallbacks(EditAnnounceCarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void retry() {
		int initialValue = EditAnnounceCarFragment.INITIAL_VALUE;
		this.fragment.updateEnabledState();
	}

	@Override
	public void finishActivity() {
		int initialValue = EditAnnounceCarFragment.INITIAL_VALUE;
		Activity activity = this.fragment.getActivity();
		// getActivity is null once the fragment is detached, and then there is nothing to close.
		if (activity != null) {
			activity.finish();
		}
	}
}
