/*
 * Handles taps on SearchFragment's search form, with position, fixed at construction, choosing the
 * action. Place and date taps disable their view and start a picker whose result returns to
 * SearchFragment.onActivityResult under the matching request code. The swap tap exchanges the
 * start and end texts. Other taps submit the search or open the saved-searches or filter dialog,
 * and any unmatched position, 6 included, falls to the filter dialog.
 */
package search.ui;

import android.content.Intent;
import android.view.View;

import app.form.currency.CurrencyUtils;
import app.search.calendar.FilterDialogFragment;
import app.search.saved.SavedSearchesDialog;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;
import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.search.ApiPreloadPlaceContext;

import org.parceler.Parcels;

public final class SearchFragmentClickListener implements View.OnClickListener {

    /**
     * Action selector assigned by SearchFragment.onViewCreated; each control gets its own
     * instance.
     */
    public final int position;
    public final SearchFragment fragment;

    public SearchFragmentClickListener(SearchFragment fragment, int position) {

        this.position = position;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {

        switch (position) {
            default:
                // Runs for position 6 and any other unmatched value. The dialog gets the
                // fragment's current filter and the fragment itself.
                new FilterDialogFragment(fragment.filter, fragment).show(fragment.getChildFragmentManager(), "search-filters");
                break;
            case 5:
                new SavedSearchesDialog(fragment, fragment.savedFilters).show(fragment.getChildFragmentManager(), "saved-searches-dialog");
                break;
            case 4:
                fragment.submitSearch();
                break;
            case 3:
                ((AEViewTextViewClear) fragment.binding.dateView).setEnabled(false);
                // Passes the current date and week days so the picker opens on them. The date view
                // stays disabled until SearchFragment.onResume.
                fragment.startActivityForResult(SearchDateWeekActivity.newIntent(fragment.getContext(), fragment.date, fragment.weekDays), SearchFragment.REQUEST_SEARCH_DATE);
                break;
            case 2:
                // Both texts are read before either is written, so start "A" and end "B" become
                // start "B" and end "A".
                if(fragment.binding != null) {
                    String oldStart = ((AEViewTextViewClear) fragment.binding.startView).getText();
                    String oldEnd = ((AEViewTextViewClear) fragment.binding.endView).getText();
                    ((AEViewTextViewClear) fragment.binding.startView).setText(oldEnd);
                    ((AEViewTextViewClear) fragment.binding.endView).setText(oldStart);
                }
                break;
            case 1:
                ((AEViewTextViewClear) fragment.binding.endView).setEnabled(false);
                // Defaults to an empty string when the field is empty, so the picker receives a
                // blank current search.
                String end = "";
                if(!CurrencyUtils.isEmpty(((AEViewTextViewClear) fragment.binding.endView).getText())) {
                    end = ((AEViewTextViewClear) fragment.binding.endView).getText();
                }
                Intent intentEnd = new Intent(fragment.getContext(), SearchPlacesActivity.class);
                intentEnd.putExtra("EXTRA_HINT", fragment.getString(R.string.search_end));
                intentEnd.putExtra("EXTRA_CURRENT_SEARCH", end);
                // Both place pickers get the same Search context, so only the hint and the request
                // code tell start from end.
                intentEnd.putExtra("EXTRA_CONTEXT", Parcels.wrap(ApiPreloadPlaceContext.Search));
                fragment.startActivityForResult(intentEnd, SearchFragment.REQUEST_PLACE_END);

                break;
            case 0:
                //Prevent users from clicking the view to load the searches screen twice.
                ((AEViewTextViewClear) fragment.binding.startView).setEnabled(false);
                String start = "";
                if(!CurrencyUtils.isEmpty(((AEViewTextViewClear) fragment.binding.startView).getText())) {
                    start = ((AEViewTextViewClear) fragment.binding.startView).getText();
                }
                Intent intentStart = new Intent(fragment.getContext(), SearchPlacesActivity.class);
                intentStart.putExtra("EXTRA_HINT", fragment.getString(R.string.search_start));
                intentStart.putExtra("EXTRA_CURRENT_SEARCH", start);
                intentStart.putExtra("EXTRA_CONTEXT", Parcels.wrap(ApiPreloadPlaceContext.Search));
                fragment.startActivityForResult(intentStart, SearchFragment.REQUEST_PLACE_START);
                break;
        }
    }
}
