/*
 * Keeps the results list's header decoration in step with the adapter. On each change it clears
 * the cached header views and the header collection. It then removes the decoration when the
 * filter has a non-empty date, and adds it when the list has no decoration attached.
 */
package search.ui;

import androidx.recyclerview.widget.RecyclerView;

import cache.ViewCache;

import com.torretra.android.controller.home.pager.search.SearchResultActivity;

import decoration.HeaderDecoration;

public final class SearchResultDataObserver extends RecyclerView.AdapterDataObserver {

  public final HeaderDecoration decorationHolder;
  public final SearchResultActivity activity;

  public SearchResultDataObserver( SearchResultActivity activity,  HeaderDecoration decorationHolder) {
    this.activity = activity;
    this.decorationHolder = decorationHolder;
  }

  @Override public final void onChanged() {
    ((ViewCache) this.decorationHolder.renderer.viewCache).clear();
    this.decorationHolder.headers.clear();
    // The header decoration is removed for a set date and added when no date is set
    if (activity.filter != null && activity.filter.getDate() != null
        && !activity.filter.getDate().isEmpty()
        && activity.adapter.items.size() >= 0) {
      ((RecyclerView) activity.binding.recyclerView).removeItemDecoration(this.decorationHolder);
    } else if (((RecyclerView) activity.binding.recyclerView).getItemDecorationCount() == 0) {
      ((RecyclerView) activity.binding.recyclerView).addItemDecoration(this.decorationHolder);
    }
  }
}
