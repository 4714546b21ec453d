/*
 * Handles taps on SearchResultActivity's controls, with position choosing the action: 2 opens the
 * date picker, 1 saves the search, 0 jumps to the top, and any other value opens the filter
 * dialog.
 */
package search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.calendar.FilterDialogFragment;

import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

public final class SearchResultClickListener implements View.OnClickListener {
  public final int position;
  public final SearchResultActivity activity;

  public SearchResultClickListener(SearchResultActivity activity, int position) {
    this.position = position;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (position) {
      case 2://Date
        // 33 matches SearchFragment.REQUEST_SEARCH_DATE, and the picker opens on the filter's
        // current date and week days.
        activity.startActivityForResult(SearchDateWeekActivity.newIntent(activity, activity.filter.getDate(), activity.filter.getWeekDays()), 33);

        break;
      case 1:
        activity.saveSearch();
        break;
      case 0:
        if(activity.binding != null) {
          ((RecyclerView)activity.binding.recyclerView).scrollToPosition(0);
          // Resetting scrollOffset keeps it in step with the list, since
          // SearchResultScrollListener adds each dy to it and shows the button above its
          // threshold.
          activity.scrollOffset = 0;
          activity.hideScrollUpButton();
        }
        break;
      default:
        new FilterDialogFragment(activity.filter, activity).show(activity.getSupportFragmentManager(), "search-filters");
        break;
    }
  }
}
