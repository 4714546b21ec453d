/*
 * A trip row resolves seven child views in sequence and wraps them with the root FrameLayout in a
 * StopCardBinding. It throws a NullPointerException naming the first missing id. trip starts null
 * and is set by PrisaRelAdapter.onBindViewHolder before the views are filled. The row's click
 * listener is a ClickDispatcher with code 22 that receives this holder, not a trip, while the trip
 * field changes on every bind.
 */
package app.prisarel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiBaseTrip;

import app.announce2.StopCardBinding;
import app.callback.ClickDispatcher;
import views.ViewFinder;

public final class TripViewHolder extends RecyclerView.ViewHolder {

    public final PrisaRelAdapter adapter;
    public final StopCardBinding binding;
    /**
     * Reassigned on each bind because the holder is recycled across positions.
     */
    public ApiBaseTrip trip;

    public static final int NO_VALUE;
    static { NO_VALUE = 0; }

    public TripViewHolder(PrisaRelAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // id is updated before each lookup. For example, if the seats image and content layout are
        // found but the seats layout isn't, the message names
        // linearlayout_my_departures_viewholder_seats.
        int id = R.id.imageview_my_departures_viewholder_seats;
        ImageView seatsImage = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imageview_my_departures_viewholder_seats);
        if (seatsImage != null) {
            id = R.id.linearlayout_my_departures_viewholder_content;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(itemView,
                    R.id.linearlayout_my_departures_viewholder_content);
            if (contentLayout != null) {
                id = R.id.linearlayout_my_departures_viewholder_seats;
                LinearLayout seatsLayout = (LinearLayout) ViewFinder.findChildViewById(itemView,
                        R.id.linearlayout_my_departures_viewholder_seats);
                if (seatsLayout != null) {
                    id = R.id.textview_my_departures_viewholder_address;
                    TextView addressView = (TextView) ViewFinder.findChildViewById(itemView,
                            R.id.textview_my_departures_viewholder_address);
                    if (addressView != null) {
                        id = R.id.textview_my_departures_viewholder_name;
                        TextView nameView = (TextView) ViewFinder.findChildViewById(itemView,
                                R.id.textview_my_departures_viewholder_name);
                        if (nameView != null) {
                            id = R.id.textview_my_departures_viewholder_seats;
                            TextView seatsView = (TextView) ViewFinder.findChildViewById(itemView,
                                    R.id.textview_my_departures_viewholder_seats);
                            if (seatsView != null) {
                                id = R.id.textview_my_departures_viewholder_time;
                                TextView timeView = (TextView) ViewFinder.findChildViewById(itemView,
                                        R.id.textview_my_departures_viewholder_time);
                                if (timeView != null) {
                                    binding = new StopCardBinding((FrameLayout) itemView, seatsImage, contentLayout,
                                            seatsLayout, addressView, nameView, seatsView, timeView, 12);
                                    trip = null;
                                    // Installed once per holder, so the listener outlives
                                    // individual binds.
                                    this.itemView.setOnClickListener(new ClickDispatcher(this, 22));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full "package:type/entry" name, which makes the message
        // readable instead of a raw number.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
