/*
 * Wraps a passenger booking row in the BookingInfoPassengerBinding returned by its static bind on
 * the item view; both int constants are zero.
 */
package app.ride;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookingInfoPassengerBinding;

public final class BoundViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public static final int DEFAULT_STATE = 0;

    public final BookingInfoPassengerBinding binding;

    public BoundViewHolder(View itemView) {
        super(itemView);

        binding = BookingInfoPassengerBinding.bind(itemView);
    }
}
