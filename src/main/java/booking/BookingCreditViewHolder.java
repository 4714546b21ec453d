/*
 * Holds one credit product row: its views are bound once through StopCardBinding when the holder
 * is made, and the adapter that created it is kept so the row can reach it later.
 */
package booking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.announce2.StopCardBinding;

/** One credit product row (R.layout.viewholder_booking_credit). */
public final class BookingCreditViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final StopCardBinding binding;

    public BookingCreditViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = StopCardBinding.bind(view);
    }
}
