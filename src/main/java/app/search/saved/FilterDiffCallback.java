/*
 * Lets the saved-search adapter diff filter lists: two entries are the same item when their ids
 * are equal, and have the same contents only if, in addition, the filter objects themselves are
 * equal.
 */
package app.search.saved;

import androidx.recyclerview.widget.DiffUtil;

import com.torretra.android.model.api.search.ApiSearchFilter;

public final class FilterDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((ApiSearchFilter) oldItem).id.equals(
                ((ApiSearchFilter) newItem).id) ;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((ApiSearchFilter) oldItem).id.equals(
                ((ApiSearchFilter) newItem).id) && oldItem.equals(newItem) ;
    }
}
