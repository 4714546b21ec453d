/*
 * Holds the no-results row by binding its body text view and its title view. The adapter later
 * fills both from the row's display and turns the body text into a link.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AETextViewWithImage;

import views.ViewFinder;

public final class NoResultsViewHolder extends RecyclerView.ViewHolder {

    public final ItineraryAdapter adapter;
    /** The adapter again, as the no-results row's link reads it. */
    public final ItineraryAdapter host;

    // Views
    public final androidx.appcompat.app.TwoViewBinding binding;

    public NoResultsViewHolder(final ItineraryAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.host = adapter;

        // missingId tracks the id being looked up, so the exception below names the body view if
        // that is missing, and otherwise the title view.
        int missingId = R.id.textview_viewholder_no_results_body;
        TextView bodyTextView = (TextView) ViewFinder.findChildView(itemView, R.id.textview_viewholder_no_results_body);
        if (bodyTextView != null) {
            missingId = R.id.textview_viewholder_no_results_title;
            AETextViewWithImage titleView = (AETextViewWithImage) ViewFinder.findChildView(itemView, R.id.textview_viewholder_no_results_title);
            if (titleView != null) {
                // The root must be a LinearLayout or this cast throws; the binding receives the
                // body view before the title view.
                binding = new androidx.appcompat.app.TwoViewBinding((LinearLayout) itemView, bodyTextView, titleView, 23);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
