/*
 * Holds the last row of the itinerary list. The whole item view is used as its TextView, and the
 * adapter reference lets binding read the adapter's filterText.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextViewHolder;

public final class BottomViewHolder extends RecyclerView.ViewHolder {

    public final ItineraryAdapter adapter;

    // Views
    public final SingleTextViewHolder textBinding;

    public BottomViewHolder(final ItineraryAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

        textBinding = new SingleTextViewHolder((TextView) itemView);
    }
}
