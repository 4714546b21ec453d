package app.ride;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnounceButtonViewHolder;

/** Holder for a stop row of the ride screen (R.layout.viewholder_ride_stop). */
public final class StopViewHolder extends RecyclerView.ViewHolder {
    public final AnnounceButtonViewHolder binding;

    public StopViewHolder(View itemView) {
        super(itemView);
        binding = AnnounceButtonViewHolder.bind(itemView);
    }
}
