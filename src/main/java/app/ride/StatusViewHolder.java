/*
 * Binds a ride status row made of a change Button, a LinearLayout and four TextViews, all looked
 * up by ID in a fixed order. Once every lookup succeeds they are packed with the RelativeLayout
 * root into a SixViewBinding; no click listener is attached here. A missing child stops
 * construction with a NullPointerException naming its resource.
 */
package app.ride;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SixViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import views.ViewFinder;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;

    public final SixViewBinding binding;

    public StatusViewHolder(View itemView) {
        super(itemView);

        // Each step stores the ID it is about to look up in missingId before the lookup, so if the
        // description TextView is absent, the count lookup has already passed and the message
        // names the description ID.
        int missingId = R.id.button_ride_status_viewholder_change;
        Button button_ride_status_viewholder_change = (Button) ViewFinder.findChildViewById(itemView, R.id.button_ride_status_viewholder_change);
        if (button_ride_status_viewholder_change != null) {
            missingId = R.id.linearlayout_ride_status_viewholder_change;
            LinearLayout linearlayout_ride_status_viewholder_change = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.linearlayout_ride_status_viewholder_change);
            if (linearlayout_ride_status_viewholder_change != null) {
                missingId = R.id.textview_ride_status_viewholder_count;
                TextView textview_ride_status_viewholder_count = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_status_viewholder_count);
                if (textview_ride_status_viewholder_count != null) {
                    missingId = R.id.textview_ride_status_viewholder_description;
                    TextView textview_ride_status_viewholder_description = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_status_viewholder_description);
                    if (textview_ride_status_viewholder_description != null) {
                        missingId = R.id.textview_ride_status_viewholder_passengers;
                        TextView textview_ride_status_viewholder_passengers = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_status_viewholder_passengers);
                        if (textview_ride_status_viewholder_passengers != null) {
                            missingId = R.id.textview_ride_status_viewholder_status;
                            TextView textview_ride_status_viewholder_status = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_status_viewholder_status);
                            if (textview_ride_status_viewholder_status != null) {
                                // The casts to ViewGroup and View change only the static type
                                // passed, not the object; the root must still be a RelativeLayout,
                                // otherwise a ClassCastException is thrown.
                                binding = new SixViewBinding((ViewGroup) (RelativeLayout) itemView, button_ride_status_viewholder_change, (ViewGroup) linearlayout_ride_status_viewholder_change, textview_ride_status_viewholder_count, textview_ride_status_viewholder_description, textview_ride_status_viewholder_passengers, (View) textview_ride_status_viewholder_status, 18);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Only reached when one of the six lookups returned null, because the success path returns
        // right after the binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
