package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom view pager whose horizontal swipe can be disabled.
 */
public class AEViewPager extends ViewPager {
    /** If you can swipe. */
    public boolean canScroll = true;

    public AEViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When canScroll is false, touches are neither intercepted nor consumed, so children still
        // get them but the pager does not swipe.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /** If true, the page can be scroll. */
    public void setCanScroll(boolean canScroll) {
        Log.i("AEViewPager", "can scroll changed to : " + canScroll);
        // Takes effect from the next touch event.
        this.canScroll = canScroll;
    }
}
