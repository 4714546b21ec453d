/*
 * One listener class serves three buttons of a FilterDialogFragment, chosen by the action code
 * given to the constructor.
 */
package app.search.calendar;

import android.view.View;

import com.torretra.android.model.api.search.ApiSearchFilter;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final FilterDialogFragment owner;

    public FilterClickListener(FilterDialogFragment filterDialogFragment, int i) {
        this.action = i;
        this.owner = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and any other both build the filter, pass it on and dismiss; they differ only in
        // the persist flag (false for 0, true otherwise). Code 1 resets the form and leaves the
        // dialog open.
        switch (this.action) {
            case 0:
                {
                    ApiSearchFilter filter = this.owner.buildFilter();
                    this.owner.listener.applyFilter(filter, false);
                    this.owner.dismiss();
                    return;
                }
            case 1:
                this.owner.resetFilters();
                return;
            default:
                {
                    ApiSearchFilter filter = this.owner.buildFilter();
                    this.owner.listener.applyFilter(filter, true);
                    this.owner.dismiss();
                    return;
                }
        }
    }
}
