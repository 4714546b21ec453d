/*
 * Handles the server reply to adding an intermediate stop from RideAddIntermediateStopActivity.
 * Every outcome clears the activity's loading state. Transport failures and error bodies show an
 * ErrorDialog with no callback. A success either closes the activity or opens the prices screen,
 * carrying the stop point given at construction.
 */
package app.announce.stop;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideAddIntermediateStopActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

public final class RideAddStopCallback extends BaseApiCallback {
    public final RideAddIntermediateStopActivity activity;
    /**
     * Stop point passed on to the prices screen when the reply holds nested attributes.
     */
    public final RequestAnnounceStopPoint point;

    public RideAddStopCallback(RideAddIntermediateStopActivity activity, RequestAnnounceStopPoint point) {
        super(true);
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void handleFailure(Call call, Throwable error) {
        new ErrorDialog(error).show(
                activity,
                null
        );
        activity.showLoading(false);
    }

    @Override
    public final void handleSuccessBody(Response httpResponse, Object resultBody) {
        ApiNestedResponse response = (ApiNestedResponse) resultBody;
        activity.showLoading(false);
        // With no nested attributes there is nothing left to confirm, so the activity finishes
        // with RESULT_OK. Otherwise the reply builds both the display content and the itineraries,
        // and the prices screen starts under request code 610.
        if (response.getApiNestedObjectAttributes() == null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Intent priceIntent = new Intent(activity, RideAddIntermediateStopPricesActivity.class);
            priceIntent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(response)));
            // activity.rideId must be set here, because unboxing a null value throws.
            priceIntent.putExtra("EXTRA_RIDE_ID", activity.rideId.intValue());
            priceIntent.putExtra("EXTRA_ITINERARY", Parcels.wrap(new RideAddIntermediateStopPricesActivity.Itineraries(response)));
            priceIntent.putExtra("EXTRA_STOP_POINT", Parcels.wrap(point));
            activity.startActivityForResult(priceIntent, 610);
        }
    }

    @Override
    public final void handleErrorBody(Response httpResponse, AEBaseResponse errorBody) {
        new ErrorDialog(httpResponse, errorBody).show(
                activity,
                null
        );
        activity.showLoading(false);
    }
}
