/*
 * Runs an itinerary search from the filter passed in the intent and shows the results in a
 * RecyclerView whose adapter, header decoration, data observer and scroll listener are all built
 * around this activity. search() starts the first page and cancels any call in flight, while the
 * static showResults and hideLoading take the activity as an argument and keep results,
 * pagination, contentDisplay and the loading bar current. The same filter object is changed by
 * applyFilter and by the date screen's result, and it is sent back to the caller on back press.
 * The save screen opens with the current filter, a saved match or an altered copy, and its result
 * can trigger a fresh fetch of the saved filters.
 */
package com.torretra.android.controller.home.pager.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.model.api.ApiNestedObject;
import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestSearchItineraries;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEResponsePagination;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import app.search.ItineraryAdapter;
import app.search.NoResultsItem;
import app.search.calendar.SearchFilterCallback;
import app.ui.itinerary.ItemListener;
import decoration.HeaderDecoration;
import retrofit2.Call;
import search.ui.DateFormats;
import search.ui.SearchResultCallback;
import search.ui.SearchResultClickListener;
import search.ui.SearchResultDataObserver;
import search.ui.SearchResultScrollListener;

/**
 * The results of a search (EXTRA_FILTERS, EXTRA_SAVED_FILTERS): rows sorted by date under date
 * headers, 15 a page, the next page loaded near the end of the list; a row without results offers
 * an alert. Back returns the filter (result 0, EXTRA_FILTERS); a reservation made from a result
 * comes back with result 21 and is handed on.
 */
public class SearchResultActivity extends BaseActivity implements ItemListener, SearchFilterCallback {

    /** Views: the list, the scroll-up button, the page and first-load progress bars. */
    public static final class Binding {
        public final View recyclerView;
        public final View scrollUpButton;
        public final View pageProgressBar;
        public final View loadingView;

        public Binding(View recyclerView, View scrollUpButton, View pageProgressBar, View loadingView) {
            this.recyclerView = recyclerView;
            this.scrollUpButton = scrollUpButton;
            this.pageProgressBar = pageProgressBar;
            this.loadingView = loadingView;
        }
    }

    /**
     * Request code of the save screen; onActivityResult matches it to decide whether the saved
     * filters are fetched again.
     */
    public static final int REQUEST_SAVE = 35;

    public Binding binding;
    public final ItineraryAdapter adapter = new ItineraryAdapter();
    /**
     * Starts as an empty filter, so the title and request can be built even when the intent
     * carries none.
     */
    public ApiSearchFilter filter = new ApiSearchFilter();
    /**
     * Holds the unwrapped saved filters; saveSearch looks the current filter up in it by equals.
     */
    public List savedFilters = new ArrayList<>();
    /**
     * Pagination of the last response only; each new response replaces it.
     */
    public AEResponsePagination pagination;
    public Call searchCall;
    public int scrollOffset;
    /**
     * Rebuilt from every response and passed both to the no-results row and to the save screen.
     */
    public AEContentDisplay contentDisplay = new AEContentDisplay();
    /** Every result received so far, pages appended in order. */
    public final ArrayList<ApiNestedObject> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        binding = new Binding(findViewById(R.id.recyclerview_search_result), findViewById(R.id.imageview_search_result_scroll_up),
                findViewById(R.id.progressbar_search_result_page), findViewById(R.id.progressbar_search_result_loading));
        // A missing EXTRA_FILTERS keeps the empty default filter.
        ApiSearchFilter given = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_FILTERS"));
        if (given != null) filter = given;
        // Each saved filter arrives wrapped by Parceler and is unwrapped one by one, in the order
        // given.
        ArrayList<Parcelable> wrapped = getIntent().getParcelableArrayListExtra("EXTRA_SAVED_FILTERS");
        if (wrapped != null) {
            for (Parcelable p : wrapped) savedFilters.add(Parcels.unwrap(p));
        }
        setToolbarTitle(getString(R.string.search_results_title, filter.getStart(), filter.getEnd()));

        RecyclerView list = (RecyclerView) binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter.listener = this;
        adapter.activity = this;
        list.setAdapter(adapter);
        HeaderDecoration headers = new HeaderDecoration(adapter);
        list.addItemDecoration(headers);
        adapter.registerAdapterDataObserver(new SearchResultDataObserver(this, headers));
        // Besides the activity, the scroll listener gets the screen height in pixels and the
        // layout manager.
        list.addOnScrollListener(new SearchResultScrollListener(this, getResources().getDisplayMetrics().heightPixels, layoutManager));

        binding.scrollUpButton.setOnClickListener(new SearchResultClickListener(this, 0));
        findViewById(R.id.button_search_result_save).setOnClickListener(new SearchResultClickListener(this, 1));
        findViewById(R.id.button_search_result_date).setOnClickListener(new SearchResultClickListener(this, 2));
        findViewById(R.id.button_search_result_filters).setOnClickListener(new SearchResultClickListener(this, 3));
        search();
    }

    /** First page of the search (SearchResultCallback 1). */
    public void search() {
        // A new search cancels the call still running, so searchCall only ever refers to the
        // latest request.
        if (searchCall != null) searchCall.cancel();
        ((ProgressBar) binding.loadingView).setVisibility(View.VISIBLE);
        // The first page is requested with a page size of 15, between the filter's start and end.
        RequestSearchItineraries request = new RequestSearchItineraries(filter.getStart(), filter.getEnd(), 1, 15);
        request.setFilters(DateFormats.buildFilters(filter.getDate(), filter));
        request.getFilters().setDate(filter.getDate());
        searchCall = SettingsApiHolder.getApi().searchItineraries(request);
        searchCall.enqueue(new SearchResultCallback(this, 1));
    }

    public static void hideLoading(SearchResultActivity activity) {
        // Clearing searchCall marks that no search is in flight; the null check on binding avoids
        // touching views that were never bound.
        activity.searchCall = null;
        if (activity.binding != null) ((ProgressBar) activity.binding.loadingView).setVisibility(View.GONE);
    }

    /**
     * Shows a page of results, after the earlier ones when append is set. With no response (an
     * error), the list keeps what it has, or shows the no-results row if it is empty.
     */
    public static void showResults(SearchResultActivity activity, ApiNestedResponse response, boolean append) {
        // With 15 results shown, a response of 15 more and append set leaves 30; with append
        // unset, the list is cleared first and holds just the new 15.
        if (response != null) {
            if (!append) activity.results.clear();
            activity.contentDisplay = new AEContentDisplay(response);
            activity.pagination = response.getPagination();
            ArrayList page = response.getApiNestedObjectList();
            if (page != null) activity.results.addAll(page);
        }
        // The adapter gets the whole accumulated list every time, even when the response was null.
        activity.adapter.setItems(activity.results);
        // When the adapter still has no items, one NoResultsItem carrying the current content
        // display is added and the whole list is redrawn; a null response with earlier results
        // only calls setItems.
        if (activity.adapter.items.isEmpty()) {
            NoResultsItem item = new NoResultsItem();
            item.display = activity.contentDisplay;
            activity.adapter.items.add(item);
            activity.adapter.notifyDataSetChanged();
        }
    }

    public void updateSavedFilters() {
        // The saved filters are read again by the search form when it starts.
    }

    /** Opens the save screen: a new saved search, or the one already saved with these values. */
    public void saveSearch() {
        // indexOf relies on ApiSearchFilter.equals; a match opens the saved instance instead of
        // the current filter, and -1 opens the current filter.
        int saved = savedFilters.indexOf(filter);
        openSaveScreen(saved == -1 ? filter : (ApiSearchFilter) savedFilters.get(saved));
    }

    /** The no-results row's link ("activate notifications"): the save screen opens with the alert on. */
    public void onEmptyResultsLinkClicked() {
        // The alert is set on a new filter built from the current one, not on this.filter itself.
        ApiSearchFilter alert = new ApiSearchFilter(filter);
        alert.getAttributes().notifyByEmail = 1;
        openSaveScreen(alert);
    }

    private void openSaveScreen(ApiSearchFilter shown) {
        // Both the filter and the content display are Parceler-wrapped for the save screen, which
        // is started for result under REQUEST_SAVE.
        Intent intent = new Intent(this, SearchSaveActivity.class);
        intent.putExtra("EXTRA_FILTERS", Parcels.wrap(shown));
        intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(contentDisplay));
        startActivityForResult(intent, REQUEST_SAVE);
    }

    public void hideScrollUpButton() {
        // Returns when there is no binding or the button is not visible, so the collapse animation
        // only starts on a shown button.
        if (binding == null || binding.scrollUpButton.getVisibility() != View.VISIBLE) return;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.collapse);
        animation.setAnimationListener(new search.ui.SearchResultAnimationListener(this, 0));
        ((ImageView) binding.scrollUpButton).startAnimation(animation);
    }

    @Override
    public void applyFilter(ApiSearchFilter filter, boolean submit) {
        // With submit false the filter is only stored, and the next search() call uses it.
        this.filter = filter;
        if (submit) search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 20 with result 21 is a finished reservation: this screen passes the same intent
        // up with result 21 and closes.
        if (requestCode == 20 && resultCode == 21) {
            setResult(21, data);
            finish();
        } else if (requestCode == 33 && data != null) {
            filter.setDate(data.getStringExtra("EXTRA_CURRENT_DATE"));
            filter.setWeekDays(data.getIntegerArrayListExtra("EXTRA_SELECTED_WEEK_DAYS"));
            if (resultCode == RESULT_OK) search();
        } else if (requestCode == REQUEST_SAVE && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("EXTRA_SHOULD_UPDATE_SAVED_FILTERS", false)) {
            ((ProgressBar) binding.loadingView).setVisibility(View.VISIBLE);
            // The saved filters are fetched again only when the save screen set
            // EXTRA_SHOULD_UPDATE_SAVED_FILTERS, with the loading bar shown for that fetch.
            SettingsApiHolder.getApi().getSearchFilters().enqueue(new SearchResultCallback(this, 0));
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED but still hands back the current filter, so changes made
        // here reach the caller.
        setResult(RESULT_CANCELED, new Intent().putExtra("EXTRA_FILTERS", Parcels.wrap(filter)));
        super.onBackPressed();
    }
}
