/*
 * Keeps a RecyclerView row's view binding, built once from the item view in the constructor,
 * together with the RideStopListener passed in by the caller.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnounceButtonViewHolder;

public final class SearchItemHolder extends RecyclerView.ViewHolder {
    public final app.binding.AnnounceButtonViewHolder binding;
    public final RideStopListener listener;

    public SearchItemHolder(View view, RideStopListener rideStopListener) {
        super(view);
        this.binding = app.binding.AnnounceButtonViewHolder.bind(view);
        this.listener = rideStopListener;
    }
}
