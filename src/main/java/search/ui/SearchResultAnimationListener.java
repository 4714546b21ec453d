/*
 * Reacts to the scroll-up button's animations in SearchResultActivity. Mode 0 hides the button
 * when its animation ends, and any other mode shows it as its animation starts.
 */
package search.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.torretra.android.controller.home.pager.search.SearchResultActivity;

public final class SearchResultAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final SearchResultActivity activity;

    public SearchResultAnimationListener(SearchResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart( Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                // Showing the button at the start keeps it visible for the whole entrance
                // animation.
                if(activity.binding != null) ((ImageView) activity.binding.scrollUpButton).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd( Animation animation) {
        switch (mode) {
            case 0:
                // Hiding the button only at the end lets the exit animation finish before it
                // disappears.
                if(activity.binding != null) ((ImageView) activity.binding.scrollUpButton).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAnimationRepeat( Animation animation) {
    }
}
