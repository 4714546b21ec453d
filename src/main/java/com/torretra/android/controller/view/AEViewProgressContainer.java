/*
 * Frame layout that overlays a centered ProgressBar on its children and, while loading, shows the
 * bar and disables every other direct child. The constructor reads the loading flag, the bar theme
 * and the bar size from attributes and adds the bar. onFinishInflate then moves the bar above the
 * XML children and re-applies the loading state to them.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torretra.android.R;

import app.glide.StyleableAttrs;
import androidx.appcompat.view.ContextThemeWrapper;

public class AEViewProgressContainer extends FrameLayout
{
    public final ProgressBar progressBar;

    public AEViewProgressContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attributes are read by index: 0 is the initial loading flag, 1 is the bar's theme style,
        // and 2 is the bar size, with -1 meaning unset.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.progressContainer);
        boolean isLoading = styledAttributes.getBoolean(0, false);
        int progressBarTheme = styledAttributes.getResourceId(1, R.style.AEViewProgressContainer_Progress);
        int progressBarSize = styledAttributes.getDimensionPixelSize(2, -1);
        styledAttributes.recycle();

        // Default size is 30dp.
        if (progressBarSize == -1) progressBarSize = (int) (30 * getResources().getDisplayMetrics().density);

        // With no size attribute the bar is 30dp square; at density 2.625 that is 78.75, truncated
        // to 78 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(progressBarSize, progressBarSize);
        layoutParams.gravity = Gravity.CENTER;

        Context themedContext = new ContextThemeWrapper(getContext(), progressBarTheme);
        progressBar = new ProgressBar(themedContext);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(View.INVISIBLE);
        addView(progressBar);

        setIsLoading(isLoading);
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();

        // The bar was added in the constructor, before the XML children, so it would otherwise be
        // drawn beneath them.
        if (progressBar != null) progressBar.bringToFront();

        // The bar's current visibility holds the loading state; re-applying it reaches the
        // children inflated after the constructor's call.
        boolean isLoading = (progressBar != null && progressBar.getVisibility() == View.VISIBLE);
        setIsLoading(isLoading);
    }

    public void setIsLoading(boolean isLoading)
    {
        if (progressBar != null) progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);

        for (int i = 0; i < this.getChildCount(); i++)
        {
            View child = this.getChildAt(i);
            if (child == progressBar) continue;
            // Only direct children are toggled; setEnabled on a child ViewGroup does not pass on
            // to that group's own children.
            child.setEnabled(!isLoading);
        }
    }
}
