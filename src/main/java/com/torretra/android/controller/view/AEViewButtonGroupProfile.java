/*
 * A vertical LinearLayout that, after XML inflation, separates its children with 1dp divider views
 * and frames them with one divider on top and one at the bottom. Margin and colors are read once
 * in the constructor from the buttonGroup attributes. Inner dividers take the secondary color and
 * a left margin. Outer dividers from createDivider take the primary color with no margin. Any
 * color equal to white, including the default for a missing attribute, falls back to the light
 * gray resource color.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torretra.android.R;

import compat.ColorResolver;
import app.glide.StyleableAttrs;

public class AEViewButtonGroupProfile extends LinearLayout {
    public final int dividerColor;
    public final int dividerSecondaryColor;
    public final int dividerMargin;

    public AEViewButtonGroupProfile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray styles = getContext().obtainStyledAttributes(attrs, StyleableAttrs.buttonGroup);
        dividerMargin = styles.getDimensionPixelSize(2, 0);
        dividerColor = styles.getColor(0, Color.WHITE);
        dividerSecondaryColor = styles.getColor(1, Color.WHITE);
        styles.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Iterates backwards to index 1 so inserting at i never moves the children not yet
        // visited. Three children A, B, C become A, |, B, |, C. A single child gets no inner
        // divider.
        for(int i = getChildCount() - 1; i > 0; i--) {
            View divider = new View(getContext());
            if(dividerSecondaryColor != Color.WHITE)
                divider.setBackgroundColor(dividerSecondaryColor);
            else
                divider.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ae_gray_light));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            params.setMargins(dividerMargin, 0, 0, 0);
            divider.setLayoutParams(params);
            addView(divider, i);
        }

        // Added last so the end index, taken after the inner dividers exist, places this divider
        // after the final child.
        addView(createDivider(), 0);
        addView(createDivider(), getChildCount());
    }

    public final View createDivider() {
        View divider = new View(getContext());
        if(dividerColor != Color.WHITE)
            divider.setBackgroundColor(dividerColor);
        else
            divider.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ae_gray_light));
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())));
        return divider;
    }
}
