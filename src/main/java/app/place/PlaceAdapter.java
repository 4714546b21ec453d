/*
 * Inflates the add-element row layout for each place and binds rows by position to items. Every
 * bind attaches a new ActionClickListener of kind -1 that carries the holder and that place.
 */
package app.place;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiPlace;

import java.util.ArrayList;
import java.util.List;

import app.search.pickup.ActionClickListener;

/** A list of places, one title a row; a tap goes to listener (ActionClickListener's place row). */
public final class PlaceAdapter extends RecyclerView.Adapter<PlaceHolder> {
    /**
     * The list is final and never null, so callers fill it in place and getItemCount needs no null
     * check.
     */
    public final List<ApiPlace> items = new ArrayList<>();
    /**
     * Stays null until a caller assigns it.
     */
    public PlaceSelectionListener listener;

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_add_element, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        ApiPlace place = items.get(position);
        holder.textView.setText(place.getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener(-1, holder, place));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
