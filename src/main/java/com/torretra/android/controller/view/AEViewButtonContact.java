/*
 * Implements a contact button with an icon above a label, centred vertically. The icon resource
 * and the active and inactive text colours are read from attributes once into final fields.
 * setEnabled then switches the label between those two colours. Clicks go to the icon only.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;

import app.binding.ImageTextBinding;

import app.glide.StyleableAttrs;

import compat.ColorResolver;
import compat.DrawableLoader;

import views.ViewFinder;

public class AEViewButtonContact extends LinearLayout {

    public final ImageTextBinding binding;
    /**
     * All three come from attributes once in the constructor and default to -1 when the attribute
     * is missing.
     */
    public final int iconResId;
    public final int activeTextColor;
    public final int inactiveTextColor;

    public AEViewButtonContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_buttoncontact, this);

        {
            int i = R.id.imageview_drivercontactbutton;
            ImageView imageView = (ImageView) ViewFinder.find(this, i);
            if (imageView != null) {
                i = R.id.textview_drivercontactbutton;
                TextView textView = (TextView) ViewFinder.find(this, i);
                if (textView != null) {
                    binding = new ImageTextBinding(imageView, textView);

                    setOrientation(VERTICAL);
                    setGravity(Gravity.CENTER);

                    TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.buttonContact);
                    iconResId = a.getResourceId(2, -1);
                    activeTextColor = a.getColor(1, -1);
                    inactiveTextColor = a.getColor(0, -1);

                    // The label starts in activeTextColor; setEnabled switches between the two
                    // stored colours afterwards.
                    setIcon(iconResId);
                    setTextColor(activeTextColor);
                    setText(a.getString(3));
                    a.recycle();
                    return;
                }
            }
            String missingId = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * The icon is not reloaded; only its enabled state and the label colour change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(enabled ? activeTextColor : inactiveTextColor);
        if (binding != null) {
            binding.imageView.setEnabled(enabled);
        }
    }

    /**
     * A failing or null load, such as iconResId -1 when the attribute is missing, is skipped, so
     * the previous drawable stays.
     */
    public void setIcon(int icon) {
        if (binding != null) {
            Drawable drawable = null;
            try {
                // Reads ColorResolver's static state before loading the drawable
                Object lock = ColorResolver.lock;
                drawable = DrawableLoader.load(getContext(), icon);
            } catch (Exception e) {
                // Do nothing
            }
            if (drawable != null) {
                binding.imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * The listener goes to the inner ImageView, so taps on the label or on the layout's own area
     * do not trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (binding != null) {
            OnClickListener onClickListener = l;
            binding.imageView.setOnClickListener(onClickListener);
        }
    }

    public void setText(String text) {
        if (binding != null) {
            binding.textView.setText(text == null ? "" : text);
        }
    }

    public void setTextColor(int color) {
        if (binding != null) {
            binding.textView.setTextColor(color);
        }
    }
}
