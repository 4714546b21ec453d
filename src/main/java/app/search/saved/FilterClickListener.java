/*
 * Turns a click on a saved-search row into a call on the adapter's current listener, passing the
 * filter and the position captured when the row was bound.
 */
package app.search.saved;

import android.view.View;

import com.torretra.android.model.api.search.ApiSearchFilter;

public final class FilterClickListener implements View.OnClickListener {

    // 0: the row selects the filter, otherwise the erase button deletes it
    public final int action;

    public final SavedSearchesAdapter adapter;

    public final ApiSearchFilter filter;

    public final int position;

    public FilterClickListener(SavedSearchesAdapter adapter, ApiSearchFilter filter, int position, int action) {
        this.action = action ;
        this.adapter = adapter ;
        this.filter = filter ;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 deletes; the adapter passes 1 for the erase button. When the
        // adapter has no listener, the click does nothing.
        switch (action) {
            case 0:
                if (adapter.listener != null) {
                    adapter.listener.selectFilter(filter, position);
                }
                return;
            default:
                if (adapter.listener != null) {
                    adapter.listener.deleteFilter(filter, position);
                }
                return;
        }
    }
}
