/*
 * Sends a click on the intermediate-stop screen to the activity passed in. Which handler runs is
 * fixed at construction by an action code, so one listener class serves both buttons.
 */
package app.announce2;

import android.view.View;

import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceAddIntermediateStopActivity;

/**
 * Common OnClickListener for stop add page.
 * By idx: 0 = Validate the stop, other = Back
 */
public final class AnnounceStopClickListener implements View.OnClickListener {

    public final int action;
    public final AnnounceAddIntermediateStopActivity activity;

    public AnnounceStopClickListener(AnnounceAddIntermediateStopActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Any code other than 0, including negative ones, closes the activity without validating
        // the stop.
        switch (this.action) {
            case 0:
                this.activity.validateStop();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
