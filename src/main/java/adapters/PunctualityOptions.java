package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;
import java.util.List;

import app.cart.CartElementHolder;
import app.search.pickup.ActionClickListener;
import cart.CartElementHandler;
import evaluation.PunctualityPresenter;

/**
 * A list of choices. Kind 1: the add-element rows of the cart (items), whose tap goes to handler
 * through ActionClickListener kind 4. options holds a list of choices picked by index.
 */
public final class PunctualityOptions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int kind;
    public List items = new ArrayList<>();
    public Object options;
    public CartElementHandler handler;
    /** Told of the option picked in the list, if set. */
    public PunctualityPresenter listener;
    public AEContentDisplay contentDisplay;

    public PunctualityOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartElementHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_add_element, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartElementHolder row = (CartElementHolder) holder;
        AddElement element = (AddElement) items.get(position);
        int label;
        switch (element) {
            case Seats: label = R.string.add_element_seats; break;
            case Credits: label = R.string.credits_title; break;
            case ReturnRide: label = R.string.add_element_return_ride; break;
            default: label = R.string.add_element_ride;
        }
        row.textView.setText(label);
        row.itemView.setOnClickListener(new ActionClickListener(4, row, element));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
