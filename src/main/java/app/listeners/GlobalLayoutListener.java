/*
 * Hides the main screen's tab bar while the on-screen keyboard seems open, checked on every layout
 * pass. It compares the root view's height with the window's visible frame.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.view.AELinearLayoutTouch;
import com.google.android.material.tabs.TabLayout;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;
    /**
     * Reused Rect, refilled by getWindowVisibleDisplayFrame on each call.
     */
    public final Rect visibleFrame;
    public final int heightThreshold;

    public GlobalLayoutListener(MainActivity activity, Rect visibleFrame, int heightThreshold) {
        this.activity = activity;
        this.visibleFrame = visibleFrame;
        this.heightThreshold = heightThreshold;
    }

    @Override
    public void onGlobalLayout() {

        if (activity.binding != null) {

            ((AELinearLayoutTouch) activity.binding.rootLayout).getWindowVisibleDisplayFrame(this.visibleFrame);
            // Example: a 2000 px root view with a 1200 px tall visible frame gives 800, above a
            // threshold of 300, so the tabs hide. With no root view the height counts as 0; the
            // difference is negative and the tabs stay visible.
            int heightDiff =
                    (((AELinearLayoutTouch) activity.binding.rootLayout).getRootView() == null ? 0 :
                            ((AELinearLayoutTouch) activity.binding.rootLayout).getRootView().getHeight())
                            - (this.visibleFrame.bottom - this.visibleFrame.top);

            boolean isKeyboardShown = heightDiff > this.heightThreshold;

            ((TabLayout) activity.binding.tabLayout).setVisibility(isKeyboardShown ? View.GONE : View.VISIBLE);
        }
    }
}
