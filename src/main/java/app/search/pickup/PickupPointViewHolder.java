/*
 * Holds the two text views of one pickup-point row, plus the listener that ActionClickListener
 * calls when the row is tapped; the holder fails at creation if the row layout lacks either view.
 */
package app.search.pickup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import app.binding.TwoTextBinding;
import views.ViewFinder;

/**
 * Recycler row for a single pickup point or search prediction in {@link PickupPointAdapter}.
 */
public class PickupPointViewHolder extends RecyclerView.ViewHolder {

    public final TwoTextBinding binding;
    public PickupPointListener listener;

    public PickupPointViewHolder(View itemView) {
        super(itemView);

        // id always names the view currently being looked up, so the exception reports the first
        // missing view; the subtitle is checked before the title.
        int id = R.id.textview_search_pickup_point_viewholder_subtitle;
        TextView subtitle = (TextView) ViewFinder.findChildViewById(itemView,
                R.id.textview_search_pickup_point_viewholder_subtitle);
        if (subtitle != null) {
            id = R.id.textview_search_pickup_point_viewholder_title;
            TextView title = (TextView) ViewFinder.findChildViewById(itemView,
                    R.id.textview_search_pickup_point_viewholder_title);
            if (title != null) {
                LinearLayout root = (LinearLayout) itemView;
                binding = new TwoTextBinding(subtitle, title);
                return;
            }
        }
        // Failing here, when the holder is created, surfaces a wrong row layout at once instead of
        // at bind time.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
