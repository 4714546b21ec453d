/*
 * Handles clicks for two buttons of EditVelviVikActivity. The branch is picked by the action code
 * given at construction. Action 0 confirms the choice: it puts the confirm button into its loading
 * state, marks the activity busy and locks the drop point field of the VelviVikFragment in the
 * activity's container. It then sends an update of the first stop's pickup point with the id that
 * fragment holds. Every other action only shows the loading state on the secondary button.
 */
package app.velvivik.ui;

import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.filters.velviVikPoint.EditVelviVikActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.model.api.velviVik.ApiVelviVikStop;
import com.torretra.android.model.requests.RequestRideStopUpdatePickupPoint;

import app.callback.ApiCallback;

import app.network.SettingsApiHolder;

import app.binding.IntermediateStopActivityBinding;

import viewbinding.MainBinding;

public final class EditVelviVikClickListener implements View.OnClickListener {
    public final EditVelviVikActivity activity;
    /**
     * Only 0 selects the confirm branch; any other value falls to the default branch.
     */
    public final int action;

    public EditVelviVikClickListener(EditVelviVikActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditVelviVikActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    IntermediateStopActivityBinding confirmBinding = activity.clConfirmPlace;
                    if (confirmBinding != null) {
                        confirmBinding.confirmButton.setIsLoading(true);
                    }

                    activity.setBusy(true);
                    // Assumes the container holds an VelviVikFragment. Another fragment
                    // throws ClassCastException, and no fragment fails on fragment.binding.
                    VelviVikFragment fragment = (VelviVikFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_base_announce_activity_fragment);
                    MainBinding binding = fragment.binding;
                    if (binding != null) {
                        ((AEViewAnnounceField) binding.dropPointField).setEnabled(false);
                    }

                    ApiVelviVikStop firstStop = activity.model.getFirstStop();
                    // pickupPointId is -1 when the fragment has no point chosen, and that value is
                    // passed to RequestRideStopUpdatePickupPoint.from unchanged; the call is kept
                    // in activity.api.
                    activity.api = SettingsApiHolder.getApi().updateStopPickupPoint(firstStop.getRideId(), firstStop.getRideStopId(), RequestRideStopUpdatePickupPoint.from(fragment.pickupPointId));
                    // The request runs asynchronously; this method never clears the loading state,
                    // the busy flag or the disabled field.
                    activity.api.enqueue(new ApiCallback(3, activity, fragment));
                    return;
                }
            default:
                {
                    IntermediateStopActivityBinding confirmBinding = activity.clConfirmPlace;
                    if (confirmBinding != null) {
                        confirmBinding.secondaryButton.setIsLoading(true);
                    }
                    return;
                }
        }
    }
}
