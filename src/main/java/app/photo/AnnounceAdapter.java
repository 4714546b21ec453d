package app.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.announce.ApiSavedAnnounce;

import java.util.ArrayList;
import java.util.List;

import app.search.pickup.ActionClickListener;
import app.view.SavedRideHolder;

/**
 * The driver's saved rides on the announce tab: one row each (title, description); a tap opens the
 * re-announce screen through ActionClickListener kind 2.
 */
public final class AnnounceAdapter extends RecyclerView.Adapter<SavedRideHolder> {

    /** The row kind the list was made for; every row is a saved ride. */
    public final int kind;

    public List<ApiSavedAnnounce> items = new ArrayList<>();

    public AnnounceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SavedRideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedRideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_saved_ride, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedRideHolder holder, int position) {
        ApiSavedAnnounce announce = items.get(position);
        holder.binding.secondTextView.setText(announce.getTitle());
        holder.binding.firstTextView.setText(announce.getDescription());
        holder.itemView.setClickable(true);
        holder.itemView.setOnClickListener(new ActionClickListener(2, holder, announce));
    }
}
