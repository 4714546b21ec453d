package com.torretra.android.controller.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view that keeps one child in sight when it gets shorter, as when the keyboard opens.
 */
public class AEScrollView extends ScrollView {

    public View childToKeepVisible;

    public AEScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child must be a descendant of this view; null keeps none in sight. */
    public void setChildToKeepVisible(View child) {
        childToKeepVisible = child;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (childToKeepVisible != null && h < oldh) {
            post(() -> {
                Rect rect = new Rect();
                childToKeepVisible.getDrawingRect(rect);
                offsetDescendantRectToMyCoords(childToKeepVisible, rect);
                if (rect.bottom > getScrollY() + getHeight()) smoothScrollTo(0, rect.bottom - getHeight());
            });
        }
    }
}
