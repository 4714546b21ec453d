/*
 * Implements a tap-to-edit field that shows either a value or a placeholder hint in one TextView,
 * with an icon and an erase button. setText treats empty input as "show the hint", then picks the
 * text colour and erase visibility by comparing the shown text with hint. getText reverses this by
 * reporting "" whenever the shown text equals the hint. Every setText call ends by running the
 * optional onTextChangedRunnable.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.glide.StyleableAttrs;

import app.ride.RideClickHandler;

import compat.ColorResolver;

import app.binding.AnnounceFieldBinding;

import views.ViewFinder;

import com.torretra.android.R;

public class AEViewAnnounceField extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;

    public final AnnounceFieldBinding binding;

    /**
     * hint is both the placeholder and the marker for "no value"; it starts as "" and is never set
     * to null by this class.
     */
    public String hint = "";
    public Runnable onTextChangedRunnable = null;

    public AEViewAnnounceField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_announcefield, this);

        {
            int i = R.id.imageview_announcefield_erase;
            ImageView erase = (ImageView) ViewFinder.find(this, i);
            if (erase != null) {
                i = R.id.imageview_announcefield_icon;
                ImageView icon = (ImageView) ViewFinder.find(this, i);
                if (icon != null) {
                    i = R.id.textview_announcefield;
                    TextView textView = (TextView) ViewFinder.find(this, i);
                    if (textView != null) {
                        binding = new AnnounceFieldBinding(this, erase, icon, textView);

                        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.announceField);
                        // getString returns null when the attribute is absent, which the next line
                        // replaces with "".
                        hint = a.getString(0);
                        if (hint == null) hint = "";
                        // 2131231031 is the default icon resource
                        setIcon(a.getResourceId(1, 2131231031));
                        a.recycle();
                        // Shows the placeholder in hint colour with the erase icon hidden;
                        // onTextChangedRunnable is still null at this point, so nothing fires.
                        setText(hint);

                        ((ImageView) binding.eraseView).setOnClickListener(new RideClickHandler(this, 12));
                        return;
                    }
                }
            }
            String missingId = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Example: with hint "Search", a shown text of "Search" returns "", while "Paris" returns
     * "Paris".
     */
    public String getText() {
        String text = binding == null ? "" : ((TextView) binding.textView).getText().toString();
        return text.equals(hint) ? "" : text;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (binding != null) {
            ((TextView) binding.textView).setEnabled(enabled);
            ((ImageView) binding.eraseView).setEnabled(enabled);
        }
    }

    /**
     * The current value is read before hint changes; otherwise getText would compare against the
     * new hint and could treat the old placeholder as a real value.
     */
    public void setHint(String hint) {
        String text = getText();
        this.hint = hint == null ? "" : hint;
        setText(text);
    }

    public void setIcon(int imageRes) {
        if (binding != null) {
            ((ImageView) binding.iconView).setImageResource(imageRes);
        }
    }

    /**
     * Clicks are routed to the inner TextView, not to this layout.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (binding != null) {
            ((TextView) binding.textView).setOnClickListener(l);
        }
    }

    /**
     * Example: with hint "Search", setText(null) shows "Search" in ae_text_hint with the erase
     * icon INVISIBLE, while setText("Paris") shows it in ae_text_black with the erase icon
     * VISIBLE.
     */
    public void setText(String text) {
        if (text == null || text.equals("")) {
            text = hint;
        }
        if (binding != null) {
            ((TextView) binding.textView).setText(text);
            ((TextView) binding.textView)
                    .setTextColor(ColorResolver.resolve(getContext(),
                            text.equals(hint)
                                    ? R.color.ae_text_hint
                                    : R.color.ae_text_black));
            ((ImageView) binding.eraseView).setVisibility(text.equals(hint) ? INVISIBLE : VISIBLE);
        }
        // Runs after every call, including empty input and the call made by setHint.
        if (onTextChangedRunnable != null) {
            onTextChangedRunnable.run();
        }
    }

    public String getHint() {
        return hint == null ? "" : hint;
    }

    public void setOnTextChangedRunnable(Runnable r) {
        onTextChangedRunnable = r;
    }
}
