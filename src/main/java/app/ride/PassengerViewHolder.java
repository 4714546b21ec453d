/*
 * Binds a passenger row in a ride list, requiring a name TextView and a time TextView and packing
 * both with the RelativeLayout root into a TwoViewBinding.
 */
package app.ride;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import views.ViewFinder;

public final class PassengerViewHolder extends RecyclerView.ViewHolder {
    public final TwoViewBinding binding;

    public PassengerViewHolder(View itemView) {
        super(itemView);

        // missingId tracks the lookup in progress, so the final throw names the name view if it is
        // missing, or the time view if only that one is missing.
        int missingId = R.id.textview_ride_section_passenger_viewholder_name;
        TextView textview_ride_section_passenger_viewholder_name = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_section_passenger_viewholder_name);
        if (textview_ride_section_passenger_viewholder_name != null) {
            missingId = R.id.textview_ride_section_passenger_viewholder_time;
            TextView textview_ride_section_passenger_viewholder_time = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_section_passenger_viewholder_time);
            if (textview_ride_section_passenger_viewholder_time != null) {
                binding = new TwoViewBinding((RelativeLayout) itemView, textview_ride_section_passenger_viewholder_name, textview_ride_section_passenger_viewholder_time, 22);
                return;
            }
        }

        // Reached whenever either lookup returns null; binding stays unassigned because the
        // constructor never completes.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
