package app.announce.stop;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideEditIntermediateStopActivity;

/**
 * Success closes the activity with RESULT_OK. Errors restore the menu item and fields so the edit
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
        new c0_2(t).c(
                activity,
                null);
        // Clears the menu item's action view. The fragment must be an AnnounceStopFragment, or the
        // cast below throws.
        menuItem.setActionView(null);
        ((AnnounceStopFragment) fragment).setFieldsEnabled(true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
