/*
 * Routes the add-prices screen's button taps: action 0 submits the prices, and any other action
 * sets RESULT_CANCELED and closes the activity.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price;

import android.view.View;

public final class AnnounceAddStopPricesClickListener implements View.OnClickListener
{
    // region Fields - Dependencies
    public final AnnounceAddIntermediateStopPricesActivity activity;
    public final int action;
    // endregion

    // region Constructors
    public AnnounceAddStopPricesClickListener( final AnnounceAddIntermediateStopPricesActivity activity,
                                               final int action )
    {
        this.activity = activity;
        this.action = action;
    }
    // endregion

    // region View.OnClickListener Implementation
    @Override
    public void onClick( View v )
    {
        switch ( action )
        {
            // Used by the save button, which starts the create request.
            case 0:
                activity.submitPrices();
                break;

            // Reached by the cancel button's action 1 and by any other value, so an unexpected
            // action closes the screen rather than saving.
            default:
                activity.setResult( AnnounceAddIntermediateStopPricesActivity.RESULT_CANCELED );
                activity.finish();
                break;
        }
    }
    // endregion
}
