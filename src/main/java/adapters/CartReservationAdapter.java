/*
 * Shows each ApiTripReservation of items as one row of the deletable-product layout, and defines
 * the Holder that CartProductAdapter also uses. The caller fills items and notifies the adapter. A
 * delete tap builds an API request to remove the reservation at the row's current index. That
 * request goes out through observeRequest only when listener is a CartFragment.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripReservation;

import java.util.ArrayList;
import java.util.List;

import app.cart.seats.CartFragment;
import app.network.SettingsApiHolder;

/**
 * The cart's reservations, one row each: itinerary, date and price, and a delete button that
 * removes the reservation at that index from the cart.
 */
public final class CartReservationAdapter extends RecyclerView.Adapter<CartReservationAdapter.Holder> {

    public final List<ApiTripReservation> items = new ArrayList<>();

    public AddElementCallback listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aeview_cart_deletable_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ApiTripReservation reservation = items.get(position);
        // A missing departure, destination or date becomes an empty string. For example, a null
        // departure, destination short name B and date D give the text " → B" followed by "D" on
        // the next line.
        String from = reservation.getDeparture() == null ? "" : reservation.getDeparture().getShortName();
        String to = reservation.getDestination() == null ? "" : reservation.getDestination().getShortName();
        String when = reservation.getDatetimeFormatted() == null ? "" : reservation.getDatetimeFormatted();
        holder.name.setText(from + " → " + to + "\n" + when);
        holder.price.setText(reservation.getPriceFormatted());
        holder.delete.setImageResource(R.drawable.ic_delete);
        holder.delete.setOnClickListener(v -> {
            // The index is looked up at click time, as in CartProductAdapter, so a row at
            // NO_POSITION sends nothing.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && listener instanceof CartFragment) {
                ((CartFragment) listener).observeRequest(SettingsApiHolder.getApi().removeCartReservation(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the name, price and delete views, looked up by id once per inflated row. Both cart
     * adapters bind through it, so the layout must keep these three ids.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final ImageView delete;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.textview_cart_deletable_product_name);
            price = view.findViewById(R.id.textview_cart_deletable_product_price);
            delete = view.findViewById(R.id.imageview_cart_deletable_product_delete);
        }
    }
}
