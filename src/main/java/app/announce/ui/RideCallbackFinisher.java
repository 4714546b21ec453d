/*
 * Ends the owning callback's activity once ErrorDialog completes, and actions 0, 1 and any other
 * value all call finish on it.
 */
package app.announce.ui;

import app.network.ResultCallback;

public final class RideCallbackFinisher implements ResultCallback {
	public final RideCallback owner;
	public final int action;

	public RideCallbackFinisher(RideCallback owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void finishActivity() {
        if (action == 0) owner.activity.finish();
		else if (action == 1) owner.activity.finish();
		else owner.activity.finish();
	}
}
