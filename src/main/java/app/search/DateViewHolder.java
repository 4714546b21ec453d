/*
 * Holds a date header row of the itinerary list, wrapping its date TextView so the adapter's
 * header binding can set the text.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import app.binding.SingleTextViewHolder;
import views.ViewFinder;

public final class DateViewHolder extends RecyclerView.ViewHolder {

    public final SingleTextViewHolder dateBinding;

    public DateViewHolder(final View itemView) {
        super(itemView);

        TextView dateTextView = (TextView) ViewFinder.findChildView(itemView, R.id.textview_search_itinerary_date_viewholder_date);

        // A missing date view stops construction at once with the view's resource name, instead of
        // failing later when the header is bound.
        if (null == dateTextView) {
            String resourceName = itemView.getResources().getResourceName(R.id.textview_search_itinerary_date_viewholder_date);

            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root of the layout must be a LinearLayout
        LinearLayout rootLayout = (LinearLayout) itemView;

        // The root cast above has already thrown ClassCastException if the layout's root is of
        // another type.
        dateBinding = new SingleTextViewHolder(dateTextView);
    }
}
