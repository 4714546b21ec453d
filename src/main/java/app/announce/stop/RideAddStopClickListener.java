/*
 * Click handler for RideAddIntermediateStopActivity whose mode picks the action: mode 0 submits
 * the stop, and any other mode finishes the activity without submitting.
 */
package app.announce.stop;

import android.view.View;

import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideAddIntermediateStopActivity;

public final class RideAddStopClickListener implements View.OnClickListener {
    public final RideAddIntermediateStopActivity activity;
    public final int mode;

    public RideAddStopClickListener(RideAddIntermediateStopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode is fixed at construction, so one listener instance always does the same action.
        switch (mode) {
            case 0:
                activity.submitStop();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
