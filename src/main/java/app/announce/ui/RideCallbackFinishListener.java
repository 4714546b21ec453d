/*
 * Closes the owning callback's activity when an error dialog finishes, and every action value
 * leads to the same finish call.
 */
package app.announce.ui;

import app.network.ResultCallback;

public final class RideCallbackFinishListener implements ResultCallback {
	public final RideCallback owner;
	public final int action;

	public RideCallbackFinishListener(RideCallback owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void finishActivity() {
        if (action == 0) owner.activity.finish();
		else owner.activity.finish();
	}
}
