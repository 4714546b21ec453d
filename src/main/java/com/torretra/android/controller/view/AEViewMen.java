/*
 * Builds a horizontal row of square person icons: blueCount men_blue images followed by whiteCount
 * men_white images, each iconSize pixels wide and high. The constructor reads size and counts from
 * StyleableAttrs.attrGroupO. Every setter clamps its count to zero or more and calls refreshIcons,
 * which rebuilds the whole row. Writing the public fields directly changes nothing on screen until
 * refreshIcons is called.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torretra.android.R;

import app.glide.StyleableAttrs;
import compat.ColorResolver;
import compat.DrawableLoader;

/** Row of blue and white person icons. */
public class AEViewMen extends LinearLayout{
    public int iconSize = 0;
    public int blueCount = 0;
    public int whiteCount = 0;

    public AEViewMen(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray xAttrs = getContext().obtainStyledAttributes(attr, StyleableAttrs.attrGroupO);
        // Index 1 holds the size in pixels; -1 marks it as unset.
        iconSize = xAttrs.getDimensionPixelSize(1, -1);
        if (iconSize == -1) {
            iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -1, getResources().getDisplayMetrics());
        }
        // A size that is still negative is treated as unset.
        if(iconSize < 0) iconSize = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Each setter rebuilds the row, so construction builds it three times in all: here twice
        // and once more at the end.
        setBlueCount(xAttrs.getInt(0, 0));
        setWhiteCount(xAttrs.getInt(2, 0));

        xAttrs.recycle();

        refreshIcons();
    }

    public final void refreshIcons() {

        // Clearing first keeps repeated calls from stacking icons onto the old ones.
        removeAllViews();
        ImageView imageView;
        LinearLayout.LayoutParams layoutParams;

        for (int i = 0; i < blueCount; i++) {
            imageView = new ImageView(getContext());
            Context context = getContext();
            Object lock = ColorResolver.lock;
            imageView.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.men_blue));

            // When no size was set, WRAP_CONTENT lets each icon take its drawable's own size.
            layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }

        for (int i = 0; i < whiteCount; i++) {
            imageView = new ImageView(getContext());
            Context context = getContext();
            Object lock = ColorResolver.lock;
            imageView.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.men_white));

            layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }
    }

    // Public methods -------------------------------------------------
    public void setBlueCount(int blueCount) {
        // Negative counts become 0, so -3 draws no blue icons instead of breaking the loop bound.
        this.blueCount = Math.max(blueCount, 0);
        refreshIcons();
    }

    public void setWhiteCount(int whiteCount) {
        this.whiteCount = Math.max(whiteCount, 0);
        refreshIcons();
    }
}
