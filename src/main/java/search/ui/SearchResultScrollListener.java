/*
 * Watches SearchResultActivity's results list. It adds up vertical scroll in scrollOffset to show
 * or hide the scroll-up button, and fetches the next page once the last visible item is within
 * three of the end. A page is requested only when pagination gives a next page and searchCall is
 * null. Its SearchResultCallback in mode 2 clears searchCall when the request finishes.
 */
package search.ui;

import app.network.SettingsApiHolder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.model.requests.RequestSearchItineraries;

public final class SearchResultScrollListener extends RecyclerView.OnScrollListener {

    public final int threshold;
    public final LinearLayoutManager layoutManager;
    public final SearchResultActivity activity;

    public SearchResultScrollListener(SearchResultActivity activity, int threshold, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.threshold = threshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down, so the sum tracks distance from the top. With a
        // threshold of 500, scrolling 300 and then 250 gives 550 and shows the button.
        activity.scrollOffset += dy;
        if (activity.scrollOffset > threshold) {
            // The visibility check stops the entrance animation from restarting on every scroll
            // event while the button is already shown.
            if (activity.binding != null && ((ImageView) activity.binding.scrollUpButton).getVisibility() != View.VISIBLE) {
                Animation translateYAnimation = AnimationUtils.loadAnimation(activity, R.anim.expand);
                SearchResultAnimationListener animationListener = new SearchResultAnimationListener(activity, 1);
                translateYAnimation.setAnimationListener(animationListener);
                ((ImageView) activity.binding.scrollUpButton).startAnimation(translateYAnimation);
            }
        } else {
            activity.hideScrollUpButton();
        }

        // Load the next page when the list is scrolled close to its end
        if (layoutManager.findLastVisibleItemPosition() >= activity.adapter.items.size() - 3) {

            // -1 means there is no next page, both when pagination is null and when getNextPage
            // returns it.
            int nextPage = activity.pagination == null ? -1 : activity.pagination.getNextPage();

            if (nextPage != -1 && activity.searchCall == null) {
                if (activity.binding != null) {
                    ((ProgressBar) activity.binding.pageProgressBar).setVisibility(View.VISIBLE);
                }

                // Requests a page of 15 items with the current filter's start, end and date.
                RequestSearchItineraries request = new RequestSearchItineraries(activity.filter.getStart(), activity.filter.getEnd(), nextPage, 15);
                request.setFilters(DateFormats.buildFilters(activity.filter.getDate(), activity.filter));
                request.getFilters().setDate(activity.filter.getDate());

                activity.searchCall = SettingsApiHolder.getApi().searchItineraries(request);
                activity.searchCall.enqueue(new SearchResultCallback(activity, 2));
            }
        }
    }
}
