/*
 * Receives the reply to an intermediate stop edit on RideEditIntermediateStopActivity. Both
 * failure paths undo the same two things: they clear the menu item's action view and re-enable the
 * fields of the given fragment. Only a transport failure also shows an ErrorDialog. The fragment
 * passed in must be an AnnounceStopFragment, because both paths cast it.
 */
package app.announce.stop;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.ErrorDialog;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideEditIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideEditIntermediateStopActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;

import org.parceler.Parcels;

/**
 * Success opens the prices screen. Errors restore the menu item and fields so the edit
 * can be retried.
 */
public final class RideEditStopCallback implements Callback {
    public final Fragment fragment;
    public final MenuItem menuItem;
    public final RideEditIntermediateStopActivity activity;

    public RideEditStopCallback(RideEditIntermediateStopActivity activity, MenuItem menuItem, Fragment fragment) {
        this.activity = activity;
        this.menuItem = menuItem;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        new ErrorDialog(t).show(
                activity,
                null);
        menuItem.setActionView(null);
        ((AnnounceStopFragment) fragment).setFieldsEnabled(true);
    }

    /** The itinerary check answered: the prices screen sends the stop (request 610), and the activity then closes. */
    @Override
    public final void onResponse(Call call, Response response) {
        ApiNestedResponse body = (ApiNestedResponse) response.body();
        // An HTTP error or an empty body takes the same restore path as a transport failure, but
        // with no dialog.
        if (!response.isSuccessful() || body == null) {
            menuItem.setActionView(null);
            ((AnnounceStopFragment) fragment).setFieldsEnabled(true);
            return;
        }
        Intent prices = new Intent(activity, RideEditIntermediateStopPricesActivity.class);
        prices.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(body)));
        // rideId and stopId must both be non-null, because intValue unboxes them.
        prices.putExtra("EXTRA_RIDE_ID", activity.rideId.intValue());
        prices.putExtra("EXTRA_STOP_ID", activity.stopId.intValue());
        prices.putExtra("EXTRA_STOP_POINT", Parcels.wrap(activity.stopPoint));
        // Unlike the add flow, the prices screen opens on every successful reply here. The
        // itinerary extra is added only when the reply carries nested attributes, so the screen
        // can start with no itinerary.
        if (body.getApiNestedObjectAttributes() != null) {
            prices.putExtra("EXTRA_ITINERARY", Parcels.wrap(new RideAddIntermediateStopPricesActivity.Itineraries(body)));
        }
        activity.startActivityForResult(prices, 610);
    }
}
