/*
 * Shows saved search filters in a ListAdapter that diffs with the shared FilterDiffCallback. Each
 * bound row gets two click listeners that report to listener: a click on the row selects the
 * filter, and a click on the erase button deletes it.
 */
package app.search.saved;

import ui.ViewInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchFilter;

public final class SavedSearchesAdapter extends ListAdapter {

    public static final FilterDiffCallback diffCallback = new FilterDiffCallback();

    public SavedSearchesAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    public SearchFilterListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder itemHolder = (FilterViewHolder) holder;
        ApiSearchFilter item = (ApiSearchFilter) getItem(position) ;

        // The listeners are rebuilt on every bind because they capture position; a row that moves
        // must be rebound before it reports the right position.
        itemHolder.itemView.setOnClickListener(new FilterClickListener(this, item, position, 0));
        itemHolder.eraseButton.setOnClickListener(
                new FilterClickListener(this, item, position, 1));
        itemHolder.filters.setFilters(item);

        // The bell shows only for filters with notifications on; otherwise GONE also removes the
        // space it takes.
        itemHolder.bellIcon.setVisibility(
                item.isNotified() ? View.VISIBLE : View.GONE
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(
                ViewInflater.inflate(parent, R.layout.viewholder_saved_search, parent, false));
    }
}
