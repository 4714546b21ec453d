/*
 * Handles clicks from the two buttons of the add-stop prices screen. Action 0 submits the entered
 * prices; any other action sets result code 0 and closes the screen without sending anything.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price;

import android.view.View;

public final class AddPricesClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the activity gives one button 0 and the other button 1.
     */
    public final int action;
    public final RideAddIntermediateStopPricesActivity activity;

    public AddPricesClickListener(RideAddIntermediateStopPricesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int defaultValue = RideAddIntermediateStopPricesActivity.DEFAULT_VALUE;
                this.activity.submitPrices();
                return;
            default:
                defaultValue = RideAddIntermediateStopPricesActivity.DEFAULT_VALUE;
                this.activity.setResult(0);
                this.activity.finish();
        }
    }
}
