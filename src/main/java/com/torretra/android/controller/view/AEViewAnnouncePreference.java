/*
 * Provides a preference row of a label, a pair of on/off images and a switch. The constructor
 * binds the four views, registers a CheckedChangeListener on the switch and then applies the label
 * text, colour, weight, image and initial checked state from XML attributes. A caller's listener
 * is kept in the public checkedChangeListener field. Each setter is a no-op until binding is
 * assigned.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.AnnouncePreferenceBinding;

import app.callback.CheckedChangeListener;

import app.glide.StyleableAttrs;

import compat.ColorResolver;

import views.ViewFinder;

import com.torretra.android.R;

public class AEViewAnnouncePreference extends LinearLayout {

    /**
     * Set only through setOnCheckedChangeListener; the switch itself carries the
     * CheckedChangeListener created in the constructor.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
    public final AnnouncePreferenceBinding binding;

    public AEViewAnnouncePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_announcepreference, this);

        {
            int i = R.id.imageview_announcepreference_off;
            ImageView off = (ImageView) ViewFinder.find(this, i);
            if (off != null) {
                i = R.id.imageview_announcepreference_on;
                ImageView on = (ImageView) ViewFinder.find(this, i);
                if (on != null) {
                    i = R.id.switch_announcepreference;
                    SwitchCompat sw = (SwitchCompat) ViewFinder.find(this, i);
                    if (sw != null) {
                        i = R.id.textview_announcepreference;
                        TextView textView = (TextView) ViewFinder.find(this, i);
                        if (textView != null) {
                            binding = new AnnouncePreferenceBinding(this, off, on, sw, textView);

                            // Registered before setChecked below, so the initial state from
                            // attribute 0 passes through this listener when it changes the switch,
                            // since SwitchCompat notifies only on an actual change.
                            sw.setOnCheckedChangeListener(new CheckedChangeListener(this,3));

                            // Attribute indexes: 2 is the text, 4 is the colour (default
                            // ae_text_black), 3 is bold, 1 is the image and 0 is the checked
                            // state.
                            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.announcePreference);
                            setText(a.getString(2));
                            setTextColor(a.getColor(4,
                                    ColorResolver.resolve(getContext(), R.color.ae_text_black)));
                            setTextBold(a.getBoolean(3, false));
                            // 2131231031 is the default icon resource
                            setImage(a.getResourceId(1, 2131231031));
                            setChecked(a.getBoolean(0, false));
                            a.recycle();
                            return;
                        }
                    }
                }
            }
            String missingId = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public void setChecked(boolean checked) {
        if (binding != null) {
            ((SwitchCompat) binding.quaternary).setChecked(checked);
        }
    }

    /**
     * Only the switch follows the enabled state; the label and images stay as they are.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (binding != null) {
            ((SwitchCompat) binding.quaternary).setEnabled(enabled);
        }
    }

    /**
     * The same resource goes to both the on and the off image views.
     */
    public void setImage(int resId) {
        if (binding != null) {
            ((ImageView) binding.tertiary).setImageResource(resId);
            ((ImageView) binding.secondary).setImageResource(resId);
        }
    }

    public void setText(String title) {
        if (binding != null) {
            ((TextView) binding.extra).setText(title == null ? "" : title);
        }
    }

    /**
     * Typeface.create(..., NORMAL) first removes any existing style from the current face, then
     * setTypeface adds BOLD or NORMAL, so repeated calls switch back and forth rather than piling
     * up styles.
     */
    public void setTextBold(boolean b) {
        if (binding != null) {
            ((TextView) binding.extra).setTypeface(
                    Typeface.create(((TextView) binding.extra).getTypeface(), Typeface.NORMAL),
                    b ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setTextColor(int color) {
        if (binding != null) {
            ((TextView) binding.extra).setTextColor(color);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
