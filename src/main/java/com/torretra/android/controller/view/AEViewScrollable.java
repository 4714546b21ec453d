/*
 * Frame layout that inflates an AEScrollView holding an inner LinearLayout and makes that inner
 * layout the target of child additions, so children declared inside this view in XML scroll
 * together. The constructor moves this view's padding onto the inner container.
 * setChildToKeepVisible forwards to the scroll view.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding.ScrollableBinding;

import com.torretra.android.R;

import views.ViewFinder;

/**
 * Frame layout wrapping an {@link AEScrollView}; added children go into its inner
 * container, and {@link #setChildToKeepVisible(View)} is passed on to the scroll view.
 */

public class AEViewScrollable extends FrameLayout
{
    /**
     * Null until the constructor has found both inflated views; addView relies on this to tell the
     * inflation of the frame's own layout apart from later additions.
     */
    public final ScrollableBinding scrollContainer;

    public AEViewScrollable(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attached directly to this view; scrollContainer is still null here, so addView puts the
        // inflated views on the frame itself.
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_scrollable, this, true);
        int missingId = R.id.aescrollview_aeviewscrollable;
        AEScrollView scrollView = (AEScrollView) ViewFinder.findChildView(this, R.id.aescrollview_aeviewscrollable);
        if (scrollView != null)
        {
            missingId = R.id.linearlayout_aeviewscrollable_container;
            LinearLayout container = (LinearLayout) ViewFinder.findChildView(this, R.id.linearlayout_aeviewscrollable_container);
            if (container != null)
            {
                scrollContainer = new ScrollableBinding(this, scrollView, container);

                // Clipping is turned off so content may draw past the frame's edges and padding
                // instead of being cut off.
                setClipChildren(false);
                setClipToPadding(false);

                // Move padding settings to the inner container.
                LinearLayout innerFrame = (LinearLayout) scrollContainer.o;
                innerFrame.setPaddingRelative(getPaddingStart(), getPaddingTop(),
                                              getPaddingEnd(), getPaddingBottom());
                // Cleared so the padding applies once, inside the scrolled content, and not also
                // around the scroll view.
                setPaddingRelative(0, 0, 0, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public void setChildToKeepVisible(View child)
    {
        // Calls made before the binding exists are ignored.
        if (scrollContainer != null)
            ((AEScrollView) scrollContainer.n).setChildToKeepVisible(child);
    }

    /**
     * The other ViewGroup.addView overloads funnel into this one, so they follow the same routing.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Views added while inflating, before the binding exists, go to this
        // layout itself.
        if (scrollContainer == null)
            super.addView(child, index, params);
        else
            ((LinearLayout) scrollContainer.o).addView(child, index, params);
    }
}
