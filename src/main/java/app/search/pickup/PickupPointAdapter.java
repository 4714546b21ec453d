/*
 * Lists search pickup points in a RecyclerView, one row per ApiSearchPickupPoint, with its name as
 * the title and its detail as the message. Other code fills the public items list, also reachable
 * as pickupPoints, and the adapter reads it on each count and bind. onCreateViewHolder copies the
 * current listener into every new holder. Set listener before rows are created, because holders
 * made earlier keep the old value.
 */
package app.search.pickup;

import ui.ViewInflater;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoTextBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import java.util.ArrayList;

public final class PickupPointAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();
    /** The same list, as the search reply fills it. */
    public final ArrayList pickupPoints = items;
    public PickupPointListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PickupPointViewHolder pickupPointViewHolder = (PickupPointViewHolder) viewHolder;
        // A null entry is allowed and shows as a row with both texts empty.
        ApiSearchPickupPoint apiSearchPickupPoint = (ApiSearchPickupPoint) this.items.get(i);
        TwoTextBinding twoTextBinding = pickupPointViewHolder.binding;
        twoTextBinding.titleView.setText(apiSearchPickupPoint != null ? apiSearchPickupPoint.getName() : "");
        twoTextBinding.messageView.setText(apiSearchPickupPoint != null ? apiSearchPickupPoint.getDetail() : "");
        // Holders are recycled, so a null entry must clear the click handler left over from an
        // earlier binding; otherwise tapping the row would act on the old point.
        if (apiSearchPickupPoint == null) {
            pickupPointViewHolder.itemView.setOnClickListener(null);
        } else {
            pickupPointViewHolder.itemView.setOnClickListener(new ActionClickListener(1, pickupPointViewHolder, apiSearchPickupPoint));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PickupPointViewHolder pickupPointViewHolder = new PickupPointViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_search_pickup_point, viewGroup, false));
        pickupPointViewHolder.listener = this.listener;
        return pickupPointViewHolder;
    }
}
