/*
 * Drives the itinerary search form. It inflates the form, holds its views in a binding, and routes
 * taps through SearchFragmentClickListener, which opens the place and date pickers with
 * startActivityForResult. onActivityResult writes the picked places, date and week days back into
 * the views and into the date, weekDays and filter fields. submitSearch copies that state into the
 * filter and starts SearchResultActivity with it and the saved filters. onStart fetches the saved
 * filters and keeps the call in pendingRequest so onDestroyView can cancel it. The binding only
 * exists between onCreateView and onDestroyView, so most view writes check it for null first.
 */
package search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseFragment;
import app.binding.CartBillBinding;
import app.callback.TaskCallback;
import app.form.currency.CurrencyUtils;
import app.form.currency.WeekDays;
import app.network.SettingsApiHolder;
import app.search.calendar.SearchFilterCallback;
import app.search.saved.SearchFilterListener;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.controller.view.AEViewSearchFilter;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.search.ApiSearchFilter;

import retrofit2.Call;

import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.os.ConfigurationCompat;

import org.parceler.Parcels;

import views.ViewFinder;

public class SearchFragment extends BaseFragment implements SearchFilterListener, SearchFilterCallback {

    /**
     * Search date returned by the date picker or taken from a selected filter. updateDateLabel
     * falls back to weekDays while this is empty.
     */
    public String date = "";

    /**
     * Selected week days as integers starting at 1. updateDateLabel maps day n to WeekDays.DAYS[n
     * - 1].
     */
    public List weekDays = new ArrayList<>();

    /**
     * Filter being edited. submitSearch overwrites its week days, start, end and date from the
     * form before sending it, while selectFilter and applyFilter replace the whole object.
     */
    public ApiSearchFilter filter = new ApiSearchFilter();

    /**
     * Saved filters, read by submitSearch and handed to the saved-searches dialog.
     */
    public List savedFilters = new ArrayList<>();

    /**
     * Views of the inflated layout. It is set in onCreateView and cleared in onDestroyView, so
     * code that may run after the view is gone checks it for null.
     */
    public CartBillBinding binding;

    /**
     * Holds only the most recent saved-filter request, so onDestroyView cancels just that one
     * call.
     */
    public Call pendingRequest;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which picker
     * answered. SearchFragmentClickListener uses the place and date codes.
     */
    static final int REQUEST_PLACE_START = 3;
    static final int REQUEST_PLACE_END = 30;
    static final int REQUEST_SEARCH_DATE = 33;

    /**
     * Request code for the results screen, and the result code with which that screen asks
     * MainActivity to handle its data.
     */
    static final int REQUEST_FILTERS = 334;
    static final int RESULT_FORWARD_TO_MAIN = 21;

    /**
     * Looks up each required view in turn, storing the ID being looked up in id. The first lookup
     * that returns null skips all later ones and falls through to the exception. The binding is
     * built only when all nine views are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        int id;
        AEViewSearchFilter aeviewSearchFilter;
        Button button;
        AEViewTextViewClear doubleTextView;
        AEViewTextViewClear textViewEnd;
        AEViewTextViewClear textViewstart;
        ImageView imageView;
        ProgressBar progressbar;
        LinearLayout saveSearchViewButton;
        TextView searchSaveButton;

        id = R.id.aeviewsearchfilter_search_itinerary_viewholder_top;
        aeviewSearchFilter = (AEViewSearchFilter) ViewFinder.findView(view, R.id.aeviewsearchfilter_search_itinerary_viewholder_top);
        if (aeviewSearchFilter != null) {
            id = R.id.button_search_itinerary_viewholder_top_search;
            button = (Button) ViewFinder.findView(view, R.id.button_search_itinerary_viewholder_top_search);
            if (button != null) {
                id = R.id.cleartextview_search_itinerary_viewholder_top_date;
                doubleTextView = (AEViewTextViewClear) ViewFinder.findView(view, R.id.cleartextview_search_itinerary_viewholder_top_date);
                if (doubleTextView != null) {
                    id = R.id.cleartextview_search_itinerary_viewholder_top_end;
                    textViewEnd = (AEViewTextViewClear) ViewFinder.findView(view, R.id.cleartextview_search_itinerary_viewholder_top_end);
                    if (textViewEnd != null) {
                        id =  R.id.cleartextview_search_itinerary_viewholder_top_start;
                        textViewstart = (AEViewTextViewClear) ViewFinder.findView(view, R.id.cleartextview_search_itinerary_viewholder_top_start);
                        if (textViewstart != null) {
                            id = R.id.imageview_search_itinerary_viewholder_top_invert;
                            imageView = (ImageView) ViewFinder.findView(view, R.id.imageview_search_itinerary_viewholder_top_invert);
                            if (imageView != null) {
                                id = R.id.progressbar_search_itinerary_viewholder_top_new_loading;
                                progressbar = (ProgressBar) ViewFinder.findView(view, R.id.progressbar_search_itinerary_viewholder_top_new_loading);
                                if (progressbar != null) {
                                    id = R.id.saved_searches_button;
                                    saveSearchViewButton = (LinearLayout) ViewFinder.findView(view, R.id.saved_searches_button);
                                    if (saveSearchViewButton != null) {
                                        id = R.id.saved_searches_count;
                                        searchSaveButton = (TextView) ViewFinder.findView(view, R.id.saved_searches_count);
                                        if (searchSaveButton != null) {
                                            // The inflated root doubles as the binding root, so
                                            // the layout's root must be a LinearLayout or this
                                            // cast throws.
                                            LinearLayout linearLayout = (LinearLayout) view;
                                            CartBillBinding carBillBinding = new CartBillBinding(linearLayout,
                                                    aeviewSearchFilter, button, doubleTextView, textViewEnd, textViewstart, imageView, progressbar,saveSearchViewButton, searchSaveButton);
                                            this.binding = carBillBinding;

                                            return this.binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. id then holds the failing view's ID; for example, a
        // missing end view leaves id at the end view's ID, and its resource name goes into the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    /**
     * Clears the binding so later callbacks see null, then cancels any in-flight saved-filter
     * request so its response is not handled for a view that is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        Call request = this.pendingRequest;
        if (request != null) {
            request.cancel();
        }

        this.pendingRequest = null;
    }

    /**
     * Gives each control its own SearchFragmentClickListener, whose integer selects the action: 0
     * start place, 1 end place, 2 swap, 3 date, 4 search, 5 saved searches, and 6 the filter
     * dialog through the default branch.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AEViewTextViewClear) binding.dateView).setOnTextClearedListener(new ActionCallback(this, 0));
        ((AEViewTextViewClear) binding.startView).setOnClickListener(new SearchFragmentClickListener(this, 0));
        ((AEViewTextViewClear) binding.endView).setOnClickListener(new SearchFragmentClickListener(this, 1));
        ((ImageView) binding.invertView).setOnClickListener(new SearchFragmentClickListener(this, 2));
        ((AEViewTextViewClear) binding.dateView).setOnClickListener(new SearchFragmentClickListener(this, 3));
        ((Button) binding.searchButton).setOnClickListener(new SearchFragmentClickListener(this, 4));
        ((LinearLayout) binding.savedSearchesButton).setOnClickListener(new SearchFragmentClickListener(this, 5));
        ((AEViewSearchFilter) binding.filterView).setOnClickListener(new SearchFragmentClickListener(this, 6));
    }

    /**
     * Re-enables the three picker fields, which SearchFragmentClickListener disables on tap so a
     * second picker cannot be launched. Coming back from a picker resumes the fragment and unlocks
     * them.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AEViewTextViewClear textView = (AEViewTextViewClear) binding.startView;
        textView.setEnabled(true);
        textView = (AEViewTextViewClear) binding.endView;
        textView.setEnabled(true);
        textView = (AEViewTextViewClear) binding.dateView;
        textView.setEnabled(true);
    }

    /**
     * Fetches the saved filters each time the fragment starts, storing the call so onDestroyView
     * can cancel it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        pendingRequest = SettingsApiHolder.getApi().getSearchFilters();
        pendingRequest.enqueue(new TaskCallback(this, 24));
    }

    /**
     * Copies the form state into filter and opens SearchResultActivity with it. An empty start or
     * end field is sent as an empty string. REQUEST_FILTERS lets onActivityResult handle what the
     * results screen returns.
     */
    public final void submitSearch() {
        filter.setWeekDays(weekDays);
        ApiSearchFilter filter = this.filter;
        String start = !CurrencyUtils.isEmpty(((AEViewTextViewClear) binding.startView).getText()) ? ((AEViewTextViewClear) binding.startView).getText() : "";
        filter.setStart(start);
        filter = this.filter;
        String end = !CurrencyUtils.isEmpty(((AEViewTextViewClear) binding.endView).getText()) ? ((AEViewTextViewClear) binding.endView).getText() : "";
        filter.setEnd(end);
        filter.setDate(date);
        // The filter and each saved filter are wrapped with Parcels so they can travel in the
        // Intent. The saved filters go in as an ArrayList of wrappers.
        Intent intent = new Intent(getContext(), SearchResultActivity.class).putExtra("EXTRA_FILTERS", Parcels.wrap(filter));
        ArrayList wrappedFilters = new ArrayList<>();
        for (Object savedFilter : savedFilters) {
            wrappedFilters.add(Parcels.wrap(savedFilter));
        }
        startActivityForResult(intent.putExtra("EXTRA_SAVED_FILTERS", wrappedFilters), REQUEST_FILTERS);
    }

    /**
     * Handles results by request code. A resultCode of -1 is Activity.RESULT_OK, and only an OK
     * result fills a place field.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_PLACE_START || requestCode == REQUEST_PLACE_END) && resultCode == -1) {
            String placeName = data.getStringExtra("RESULT_PLACE_NAME");
            if (requestCode == REQUEST_PLACE_START) {
                if (binding != null) {
                    ((AEViewTextViewClear) binding.startView).setText(placeName);
                }
            } else {
                if (binding != null) {
                    ((AEViewTextViewClear) binding.endView).setText(placeName);
                }
            }
        }

        // The date result is applied whenever data is present, whatever the result code. Only an
        // OK result also runs the search at once.
        if (requestCode == REQUEST_SEARCH_DATE && data != null) {
            date = data.getStringExtra("EXTRA_CURRENT_DATE");
            weekDays = data.getIntegerArrayListExtra("EXTRA_SELECTED_WEEK_DAYS");
            updateDateLabel(date, weekDays);
            if (resultCode == -1) {
                submitSearch();
            }
        }

        // Result code 0 (Activity.RESULT_CANCELED) with data brings a filter back from the results
        // screen, which is loaded into the form. RESULT_FORWARD_TO_MAIN hands the data to
        // MainActivity, so the host must be a MainActivity.
        if (requestCode == REQUEST_FILTERS) {
            if (resultCode == 0 && data != null) {
                selectFilter((ApiSearchFilter) Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTERS")), 0);
            }

            if (resultCode == RESULT_FORWARD_TO_MAIN) {
                ((MainActivity) requireActivity()).handleSearchResult(data);
            }

        }
    }

    /**
     * Shows the date if one is set, otherwise the week days as full day names joined by commas,
     * otherwise an empty label. For example, weekDays [1, 3] shows the names of WeekDays.DAYS[0]
     * and WeekDays.DAYS[2] joined by ", ".
     */
    public final void updateDateLabel(String date, List weekDays) {
        if (binding != null) {
            if (!CurrencyUtils.isEmpty(date)) {
                ((AEViewTextViewClear) binding.dateView).setText(date);
            } else {
                ArrayList days = new ArrayList();
                if (weekDays != null && !weekDays.isEmpty()) {
                    // Takes the first locale of the current configuration, so the day names follow
                    // the device language.
                    Locale locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
                    for (Object day : weekDays) {
                        int dayNumber = (Integer) day;
                        days.add(WeekDays.DAYS[dayNumber - 1].getDisplayName(TextStyle.FULL, locale));
                    }

                    ((AEViewTextViewClear) binding.dateView).setText(TextUtils.join(", ", days));
                } else {
                    ((AEViewTextViewClear) binding.dateView).setText("");
                }
            }
        }

    }

    /**
     * Loads a filter into the views first (places, date label, filter view) and then into the
     * filter, weekDays and date fields. The fields are set even when binding is null, so the next
     * submitSearch uses this filter.
     */
    @Override
    public final void selectFilter(ApiSearchFilter searchFilter, int position) {
        String startPlace = searchFilter.getStart();
        if (binding != null) {
            ((AEViewTextViewClear) binding.startView).setText(startPlace);
        }

        String endPlace = searchFilter.getEnd();
        if (binding != null) {
            ((AEViewTextViewClear) binding.endView).setText(endPlace);
        }

        String date = searchFilter.getDate();
        List weekDays = searchFilter.getWeekDays();
        updateDateLabel(date, weekDays);
        if (binding != null) {
            ((AEViewSearchFilter) binding.filterView).setCurrentFilters(searchFilter);
        }
        this.filter = searchFilter;
        this.weekDays = searchFilter.getWeekDays();
        this.date = searchFilter.getDate();
    }

    /**
     * Responds by fetching the saved filter list again, replacing pendingRequest with the new
     * call.
     */
    @Override
    public final void deleteFilter(ApiSearchFilter searchFilter, int position) {
        this.pendingRequest = SettingsApiHolder.getApi().getSearchFilters();
        this.pendingRequest.enqueue(new TaskCallback(this, 24));

    }

    /**
     * Stores the filter from the filter dialog and shows it in the filter view. When submit is
     * true, the search starts immediately with it.
     */
    @Override
    public final void applyFilter(ApiSearchFilter filter, boolean submit) {
        this.filter = filter;
        ((AEViewSearchFilter) binding.filterView).setCurrentFilters(filter);
        if (submit) {
            this.submitSearch();
        }

    }
}
