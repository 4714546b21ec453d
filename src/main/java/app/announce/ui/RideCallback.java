/*
 * Handles the API reply for a ride screen in two modes. Mode 0 takes a trip list, stores it and
 * its first ride on the activity, fills the ride strip and the list adapter, and clears loading.
 * Any other mode wraps the reply in a result intent and finishes the activity. Errors and failures
 * go to ErrorDialog with a finisher or finish listener built from this callback, and each of those
 * closes the activity when the dialog is done.
 */
package app.announce.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

import app.network.BaseApiCallback;
import app.ride.RideAdapter;

import compat.ColorResolver;

import layout.CancelPolicyBinding;

import retrofit2.Call;
import retrofit2.Response;

public final class RideCallback extends BaseApiCallback
{
	public final RideActivity activity;
    /**
     * A value of 0 selects the trip-loading path in every handler, and any other value selects the
     * path that returns a result and finishes.
     */
    public final int mode;

	public RideCallback(RideActivity act, int mode)
	{
		super(true);
        this.mode = mode;
        this.activity = act;
	}

	@Override
	public void handleSuccessBody(Response call, Object body) {
        if (mode == 0) {
            ApiListResponse<ApiBaseTrip> response = (ApiListResponse<ApiBaseTrip>) body;
            // A closing activity gets no view updates and no dialog.
            if (activity.isFinishing()) {
                return;
            }
            ApiTripRide ride;
            // The response is stored on the activity before the empty check below, so it is kept
            // even when it holds no ride.
            activity.tripResponse = response;
            if (response.getFirstObject() == null || response.getFirstObject().getRide() == null) {
                // With no trip or no ride, control passes to ErrorDialog with a finisher that closes the
                // activity.
                new ErrorDialog().show(activity, new RideCallbackFinisher(this, 1));
            } else {
                ride = response.getFirstObject().getRide();
                activity.ride = ride;
                final CancelPolicyBinding rideStrip = activity.binding;
                if (rideStrip != null) {
                    ((TextView) rideStrip.dateText).setText(ride.getDatetimeFormatted());
                    // The closed flag picks the lock icon. It is also captured by the click
                    // listener, which asks for the opposite state when tapped.
                    final boolean isClosed = ride.isClosed();
                    Object lock = ColorResolver.lock;
                    ((ImageView) rideStrip.lockIcon).setImageDrawable(ColorResolver.getDrawable(activity, isClosed ? R.drawable.lock_closed_icon : R.drawable.lock_open_icon));
                    ((ImageView) rideStrip.lockIcon).setOnClickListener(new RideStatusClickListener(this, isClosed));
                    ((LinearLayout) rideStrip.rideInfoLayout).setVisibility(android.view.View.VISIBLE);
                }
                if (activity.binding != null) {
                    if (((RecyclerView) activity.binding.recyclerView).getAdapter() instanceof RideAdapter) {
                        final RideAdapter adapter = (RideAdapter) ((RecyclerView) activity.binding.recyclerView).getAdapter();
                        // The adapter gets the display content built from the whole response and
                        // the first trip's ride, which the branch above has already found
                        // non-null.
                        adapter.content = new AEContentDisplay(response);
                        adapter.setRideData(response.getFirstObject() == null ? null : response.getFirstObject().getRide());
                    }
                }
            }
            // Loading is cleared on both branches, including after the error dialog is shown for a
            // missing ride.
            activity.setLoading(false);
        } else {
            AEBaseResponse response = (AEBaseResponse) body;
            Intent data = new Intent();
            AEContentDisplay content = new AEContentDisplay(response);
            data.putExtra("EXTRA_RIDE_CANCELLED_CONTENT", Parcels.wrap(content));
            // The caller receives result code 62, with the wrapped content under
            // EXTRA_RIDE_CANCELLED_CONTENT, once finish runs.
            activity.setResult(62, data);
            activity.finish();
        }
	}

	@Override
	public void handleErrorBody(Response call, AEBaseResponse response)
	{
        // Only the loading mode checks isFinishing. The other mode always passes the error to ErrorDialog
        // and then finishes.
        if (mode == 0) {
            if (activity.isFinishing()) return;
            activity.setLoading(false);
            new ErrorDialog(call, response).show(activity, new RideCallbackFinisher(this, 2));
        } else {
            new ErrorDialog(call, response).show(activity, new RideCallbackFinishListener(this, 0));
        }

	}

	@Override
	public void handleFailure(Call call, Throwable t)
	{
        if (mode == 0) {
            if (activity.isFinishing()) return;
            // A transport failure carries only the Throwable, so ErrorDialog is built from it
            // rather than from a response.
            activity.setLoading(false);
            new ErrorDialog(t).show(activity, new RideCallbackFinisher(this, 0));
        } else {
            new ErrorDialog(t).show(activity, new RideCallbackFinishListener(this, 1));
        }

	}
}
