/*
 * Handles replies to requests made from the screen that deletes intermediate stops, and the
 * constructor's type chooses how each reply is read. Type 0 reads a nested response holding an
 * announce, and any other type reads a list whose first item is a trip with a ride. On success it
 * hides the loading dialog and stores the updated announce or ride in the activity's result
 * intent. It then either finishes the screen, when stops can no longer be deleted, or hands the
 * new stops to the activity's adapter. Error bodies and failures hide the loading dialog and show
 * an ErrorDialog.
 */
package app.announce2;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import search.ui.ActionCallback;
import retrofit2.Call;
import retrofit2.Response;
import app.network.BaseApiCallback;

import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

public final class DeleteStopApiCallback extends BaseApiCallback {
    /**
     * 0 selects announce handling and every other value selects ride handling. StopActionCallback
     * passes 1 when it reloads ride details.
     */
    public final int type;
    public final DeleteIntermediateStopActivity activity;

    public DeleteStopApiCallback(DeleteIntermediateStopActivity activity, int type) {
        super(true);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void handleSuccessBody(Response call, Object response) {
        switch (type) {
            // default is written before case 0, but Java still matches 0 first, so this branch
            // runs for every other type.
            default: {
                ApiListResponse list = (ApiListResponse) response;
                activity.showLoadingDialog(false);
                // If the list has no first item, or that trip has no ride, a plain error dialog
                // with no action is shown instead.
                if (list.getFirstObject() != null && ((ApiBaseTrip) list.getFirstObject()).getRide() != null) {
                    ApiTripRide ride = ((ApiBaseTrip) list.getFirstObject()).getRide();
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_UPDATED_RIDE", Parcels.wrap(ride));
                    // The result is set before the finish decision, so the caller receives the
                    // updated ride whether the screen closes now or later.
                    activity.setResult(Activity.RESULT_OK, intent);

                    // When the ride no longer allows deleting stops, nothing is left to do here,
                    // so the screen closes with the result just set. Otherwise the list is
                    // refreshed in place.
                    if (!ride.canDeleteStops()) {
                        activity.finish();
                    } else {
                        activity.stopsAdapter.setStops(ride.getStops());
                    }
                } else {
                    new ErrorDialog().show(activity, null);
                }
                break;
            }
            // Being the last label, this case needs no break.
            case 0: {
                ApiNestedResponse nested = (ApiNestedResponse) response;
                activity.showLoadingDialog(false);
                ApiAnnounce announce = (ApiAnnounce) nested.getApiNestedObjectAttributes();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_UPDATED_ANNOUNCE", Parcels.wrap(announce));
                // A content display built from the same nested response is returned alongside the
                // announce, under its own key.
                intent.putExtra("EXTRA_UPDATED_CONTENT", Parcels.wrap(new AEContentDisplay(nested)));
                activity.setResult(Activity.RESULT_OK, intent);

                if (!announce.canDeleteStops()) {
                    activity.finish();
                } else {
                    activity.stopsAdapter.setStops(announce.getStops());
                }
            }
        }
    }

    @Override
    public final void handleErrorBody(Response call, AEBaseResponse errResp) {
        switch (type) {
            default: {
                activity.showLoadingDialog(false);
                // Only this branch gives the dialog an action, an ActionCallback tagged 22 that
                // refers back to this callback. Every other error path passes null.
                new ErrorDialog(call, errResp).show(activity, new ActionCallback(this, 22));
                break;
            }
            case 0: {
                // The local variable refers to the same activity as the field.
                DeleteIntermediateStopActivity activity = this.activity;
                activity.showLoadingDialog(false);
                new ErrorDialog(call, errResp).show(activity, null);
            }
        }
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        // Both branches behave the same way: hide the loading dialog and show the throwable in a
        // dialog with no action.
        switch (type) {
            default: {
                DeleteIntermediateStopActivity activity = this.activity;
                activity.showLoadingDialog(false);
                new ErrorDialog(t).show(activity, null);
                break;
            }
            case 0: {
                DeleteIntermediateStopActivity activity = this.activity;
                activity.showLoadingDialog(false);
                new ErrorDialog(t).show(activity, null);
            }
        }
    }
}
