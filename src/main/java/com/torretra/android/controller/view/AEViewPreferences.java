/*
 * Turns an ApiPreferences into a centered horizontal row of 20dp icons with 3dp margins on each
 * side, aligned to the bottom. Both setters clear the row, get resource ids from getRulesIcons and
 * load each one through DrawableLoader. Ids that throw or load as null are skipped, and one
 * ImageView is added per drawable. setPreferencesWithTint also wraps, mutates and tints each
 * drawable with a color resource, while setPreferences shows the drawables as loaded.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import compat.DrawableLoader;
import compat.ColorResolver;
import androidx.core.graphics.drawable.DrawableCompat;

import com.torretra.android.model.api.general.preferences.ApiPreferences;

import java.util.ArrayList;

/**
 * Display a list of icons for an ApiPreferences.
 */
public class AEViewPreferences extends LinearLayout {
    public AEViewPreferences(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public final void setPreferencesWithTint (ApiPreferences preferences, int tintResId) {
        removeAllViews();

        // A null preferences object gives an empty list, so the row is cleared and left empty.
        ArrayList<Integer> preferenceResourceIds = preferences == null ? new ArrayList<>() : preferences.getRulesIcons();
        ArrayList<Drawable> preferenceDrawables = new ArrayList<>();

        // rules icon resource ids -> drawables
        for(Integer preferenceResourceId : preferenceResourceIds) {
            try {
                Drawable icon = DrawableLoader.load(getContext(), preferenceResourceId);
                // Drawables loaded from the same resource share constant state; mutate gives this
                // copy its own state, so the tint does not spread to other uses of that icon.
                if(icon != null) preferenceDrawables.add(DrawableLoader.wrap(icon).mutate()); // mutate() to make the tint
            }
            catch (Exception ignore) {}
        }

        // drawables -> real display in the view
        for(Drawable preference : preferenceDrawables) {
            // Pixel sizes come from density: at 1.5 the icon is 30px square and the margin is
            // Math.round(4.5f), which is 5px.
            LayoutParams pref_layoutParams = new LayoutParams(
                    Math.round(20 * getResources().getDisplayMetrics().density),
                    Math.round(20 * getResources().getDisplayMetrics().density)
            );
            int margin = Math.round(3 * getResources().getDisplayMetrics().density);
            pref_layoutParams.setMarginStart(margin);
            pref_layoutParams.setMarginEnd(margin);
            pref_layoutParams.gravity = Gravity.BOTTOM;

            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(preference);

            // The color is resolved per icon from tintResId, and the tint is applied to the same
            // object the ImageView already holds.
            DrawableCompat.setTint(preference, ColorResolver.getColor(getContext(), tintResId));

            addView(imageView, pref_layoutParams);
        }
    }

    /**
     * Display the rule icons of the preferences.
     * @param preferences - preferences to display, may be null
     */
    public void setPreferences (ApiPreferences preferences) {
        // Same steps as setPreferencesWithTint, but the drawables are neither wrapped nor mutated,
        // so they keep their own colors.
        removeAllViews();

        ArrayList<Integer> preferenceResourceIds = preferences == null ? new ArrayList<>() : preferences.getRulesIcons();
        ArrayList<Drawable> preferenceDrawables = new ArrayList<>();

        // rules icon resource ids -> drawables
        for(Integer preferenceResourceId : preferenceResourceIds) {
            try {
                Drawable icon = DrawableLoader.load(getContext(), preferenceResourceId);
                if(icon != null) preferenceDrawables.add(icon);
            }
            catch (Exception ignore) {}
        }

        // drawables -> real display in the view
        for(Drawable preference : preferenceDrawables) {
            LinearLayout.LayoutParams pref_layoutParams = new LinearLayout.LayoutParams(
                    Math.round(20 * getResources().getDisplayMetrics().density),
                    Math.round(20 * getResources().getDisplayMetrics().density)
            );
            int margin = Math.round(3 * getResources().getDisplayMetrics().density);
            pref_layoutParams.setMarginStart(margin);
            pref_layoutParams.setMarginEnd(margin);
            pref_layoutParams.gravity = Gravity.BOTTOM;

            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(preference);

            addView(imageView, pref_layoutParams);
        }
    }
}
