/*
 * Binds each ApiCartProduct of items to a row of the deletable-product layout, reusing
 * CartReservationAdapter's Holder. When the user taps the delete button of a removable row, a
 * removal request for that row's index is passed to the CartFragment set as listener. The adapter
 * itself never edits items.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.cart.ApiCartProduct;

import java.util.ArrayList;
import java.util.List;

import app.cart.seats.CartFragment;
import app.network.SettingsApiHolder;
import cart.CartPayablesListener;

/**
 * The cart's payable products: title and price, and for a removable one a delete button that
 * removes the product at that index from the cart.
 */
public final class CartProductAdapter extends RecyclerView.Adapter<CartReservationAdapter.Holder> {

    public final List<ApiCartProduct> items = new ArrayList<>();

    public CartPayablesListener listener;

    @Override
    public CartReservationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartReservationAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aeview_cart_deletable_product, parent, false));
    }

    @Override
    public void onBindViewHolder(CartReservationAdapter.Holder holder, int position) {
        ApiCartProduct product = items.get(position);
        holder.name.setText(product.getTitle());
        holder.price.setText(product.getPriceFormatted());
        holder.delete.setImageResource(R.drawable.ic_delete);
        // INVISIBLE rather than GONE keeps the button's space in the row's layout.
        holder.delete.setVisibility(product.isRemovable() ? View.VISIBLE : View.INVISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, not bind time, because the row may have moved
            // since it was bound. NO_POSITION means the row is being removed or is not laid out
            // yet, and the tap is then ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && listener instanceof CartFragment) {
                ((CartFragment) listener).observeRequest(SettingsApiHolder.getApi().removeCartProduct(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
