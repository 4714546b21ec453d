package app.ride;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditDropActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditPickupActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideEditIntermediateStopActivity;
import com.torretra.android.model.api.trip.ApiTripStop;

/**
 * A tap on a stop of the ride screen opens its editor: the first stop is the pickup, the last the
 * drop, any other an intermediate stop (EXTRA_STOP_ID). The ride goes with it (startEditActivity).
 */
public final class StopClickListener implements View.OnClickListener {
    public final StopViewHolder holder;
    public final boolean isFirst;
    public final boolean isLast;
    public final ApiTripStop stop;

    public StopClickListener(StopViewHolder holder, boolean isFirst, boolean isLast, ApiTripStop stop) {
        this.holder = holder;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.stop = stop;
    }

    @Override
    public void onClick(View view) {
        if (!(holder.itemView.getContext() instanceof RideActivity)) {
            return;
        }
        RideActivity activity = (RideActivity) holder.itemView.getContext();
        Intent intent;
        if (isFirst) {
            intent = new Intent(activity, RideEditPickupActivity.class);
        } else if (isLast) {
            intent = new Intent(activity, RideEditDropActivity.class);
        } else {
            intent = new Intent(activity, RideEditIntermediateStopActivity.class);
            intent.putExtra("EXTRA_STOP_ID", stop.getRideStopId());
        }
        view.setClickable(false);
        activity.startEditActivity(intent);
    }
}
