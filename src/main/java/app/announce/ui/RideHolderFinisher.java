/*
 * Finishes the activity held as target by a RideResponseCallback when an error flow ends. The
 * target is cast to RideActivity, and both action branches make the same call.
 */
package app.announce.ui;

import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;

import app.network.ResultCallback;
import app.prisarel.RideResponseCallback;

public final class RideHolderFinisher implements ResultCallback {
	public final RideResponseCallback holder;
	public final int action;

	public RideHolderFinisher(RideResponseCallback holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	@Override
	public void finishActivity() {
        if (action == 0) ((RideActivity) holder.target).finish();
		else ((RideActivity) holder.target).finish();
	}
}
