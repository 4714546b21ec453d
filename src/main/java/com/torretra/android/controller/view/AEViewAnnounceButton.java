/*
 * Builds an announcement button from a fixed layout: the constructor finds its seven child views,
 * wraps them in an AnnounceButtonBinding and then applies XML attributes through the public
 * setters. Title, subtitle and sub-subtitle each have a setter for text and one for line count,
 * and each writes to the bound view for that slot. setIconList swaps the main icon area for a row
 * of small tinted icons when at least one of the given resources loads. Every setter checks
 * binding first, because the final field stays null until the constructor assigns it.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AnnounceButtonBinding;

import app.glide.StyleableAttrs;


import compat.ColorResolver;
import compat.DrawableLoader;

import androidx.core.graphics.drawable.DrawableCompat;

import views.ViewFinder;

import com.torretra.android.R;

import java.util.ArrayList;

public class AEViewAnnounceButton extends LinearLayout {

    public final AnnounceButtonBinding binding;

    public AEViewAnnounceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_announcebutton, this);

        {
            // i always holds the id being looked up, so when any lookup returns null, control
            // falls out of the nested ifs to the throw below and getResourceName(i) names that
            // exact view; the binding is built only once all seven views are found.
            int i = R.id.imageview_aebutton_arrow;
            ImageView arrow = (ImageView) ViewFinder.find(this, i);
            if (arrow != null) {
                i = R.id.imageview_aeviewannouncebutton;
                ImageView image = (ImageView) ViewFinder.find(this, i);
                if (image != null) {
                    i = R.id.linearlayout_announcebutton_images;
                    LinearLayout images = (LinearLayout) ViewFinder.find(this, i);
                    if (images != null) {
                        i = R.id.linearlayout_announcebutton_texts;
                        LinearLayout texts = (LinearLayout) ViewFinder.find(this, i);
                        if (texts != null) {
                            i = R.id.textview_announcebutton_subsubtitle;
                            TextView textView = (TextView) ViewFinder.find(this, i);
                            if (textView != null) {
                                i = R.id.textview_announcebutton_subtitle;
                                TextView textView2 = (TextView) ViewFinder.find(this, i);
                                if (textView2 != null) {
                                    i = R.id.textview_announcebutton_title;
                                    TextView textView3 = (TextView) ViewFinder.find(this, i);
                                    if (textView3 != null) {
                                        binding = new AnnounceButtonBinding(this, arrow, image, images, texts, textView, textView2, textView3);

                                        // Attribute indexes: 0 is the icon, 9 and 8 are title
                                        // lines and text, 7 and 5 are subtitle lines and text, 6
                                        // and 4 are sub-subtitle lines and text, and 3 to 1 are
                                        // visibility flags; line counts default to 1 and missing
                                        // strings arrive as null, which the text setters turn into
                                        // "".
                                        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.announceButton);

                                        // 2131231031 is the default icon resource
                                        setImageIcon(a.getResourceId(0, 2131231031));
                                        setLinesTitle(a.getInt(9, 1));
                                        setTextTitle(a.getString(8));
                                        setLinesSubtitle(a.getInt(7, 1));
                                        setTextSubtitle(a.getString(5));
                                        setLinesSubsubtitle(a.getInt(6, 1));
                                        setTextSubsubtitle(a.getString(4));

                                        ((TextView) binding.rootFrame).setVisibility(a.getBoolean(3, true)
                                                ? VISIBLE : GONE);
                                        ((TextView) binding.discountDescription).setVisibility(a.getBoolean(2, true)
                                                ? VISIBLE : GONE);
                                        ((ImageView) binding.contentContainer).setVisibility(a.getBoolean(1, true)
                                                ? VISIBLE : INVISIBLE);

                                        // Recycled only after every read above, including the
                                        // three flags, where subtitle and sub-subtitle collapse
                                        // with GONE but the image uses INVISIBLE and so keeps its
                                        // space in the layout.
                                        a.recycle();
                                        // Focusable and clickable so the whole row acts as one
                                        // button, with the white background drawable loaded last.
                                        setFocusable(true);
                                        setClickable(true);
                                        // Reads ColorResolver's static state before loading the drawable
                                        Object lock = ColorResolver.lock;
                                        setBackground(DrawableLoader.load(getContext(), R.drawable.button_white_background));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; the view is unusable without its binding, so
            // construction aborts.
            String missingId = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * A null list is treated as empty; resources are read from last to first, so ids [a, b, c]
     * where b fails to load give drawables [c, a].
     */
    public void setIconList(ArrayList<Integer> imageResIds) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        if (imageResIds == null) {
            imageResIds = new ArrayList<>();
        }
        // Walks the list backwards; ids that cannot be loaded are skipped
        for (int i = imageResIds.size() - 1; i >= 0; i--) {
            // Starts as null so that both a throwing load and a null result end up skipped by the
            // check below.
            Drawable drawable = null;
            try {
                drawable = DrawableLoader.getDrawable(getContext(), imageResIds.get(i));
            } catch (Exception e) {
                // Do nothing
            }
            if (drawable != null) {
                drawables.add(drawable);
            }
        }
        // With no usable drawable, creditsSeparator is shown and creditTitle is hidden; otherwise
        // the reverse, and creditTitle is emptied before the new icons are added so repeated calls
        // do not stack.
        if (binding != null) {
            ((LinearLayout) binding.creditsSeparator).setVisibility(drawables.size() == 0 ? VISIBLE : GONE);
            ((LinearLayout) binding.creditTitle).setVisibility(drawables.size() == 0 ? GONE : VISIBLE);
            ((LinearLayout) binding.creditTitle).removeAllViews();
            for (Drawable drawable : drawables) {
                // Each icon is a square of 20dp converted to pixels and rounded, e.g. density
                // 2.625 gives 52.5, which rounds to 53 px, with a small end padding between icons.
                ImageView imageView = new ImageView(getContext());
                ((LinearLayout) binding.creditTitle).addView(imageView,
                        Math.round(getResources().getDisplayMetrics().density * 20),
                        Math.round(getResources().getDisplayMetrics().density * 20));
                imageView.setPaddingRelative(0, 0,
                        getResources().getDimensionPixelSize(R.dimen.Space_Small_Half), 0);
                // mutate() gives this drawable its own state, so the announce_blue tint applied
                // below stays on this copy and does not reach other users of the same resource.
                drawable = DrawableLoader.wrap(drawable.mutate());
                imageView.setImageDrawable(drawable);
                DrawableCompat.setTint(drawable, ColorResolver.resolve(getContext(), R.color.announce_blue));
            }
        }
    }

    /**
     * Both image setters write to creditAmount: this one takes a ready drawable, setImageIcon
     * takes a resource id.
     */
    public void setImageDrawable(Drawable icon) {
        if (binding != null) {
            ((ImageView) binding.creditAmount).setImageDrawable(icon);
        }
    }

    public void setImageIcon(int icon) {
        if (binding != null) {
            ((ImageView) binding.creditAmount).setImageResource(icon);
        }
    }

    /**
     * Math.max clamps zero or negative counts to 1, so setLinesSubsubtitle(0) still shows one
     * line; the title and subtitle setters below clamp the same way.
     */
    public void setLinesSubsubtitle(int lines) {
        if (binding != null) {
            ((TextView) binding.discountDescription).setMaxLines(Math.max(1, lines));
        }
    }

    public void setLinesSubtitle(int lines) {
        if (binding != null) {
            ((TextView) binding.rootFrame).setMaxLines(Math.max(1, lines));
        }
    }

    public void setLinesTitle(int lines) {
        if (binding != null) {
            ((TextView) binding.productDescription).setMaxLines(Math.max(1, lines));
        }
    }

    /**
     * null becomes "" so the view never receives null; the subtitle and title setters below do the
     * same.
     */
    public void setTextSubsubtitle(String subsubtitle) {
        if (binding != null) {
            ((TextView) binding.discountDescription).setText(subsubtitle == null ? "" : subsubtitle);
        }
    }

    public void setTextSubtitle(String subtitle) {
        if (binding != null) {
            ((TextView) binding.rootFrame).setText(subtitle == null ? "" : subtitle);
        }
    }

    public void setTextTitle(String title) {
        if (binding != null) {
            ((TextView) binding.productDescription).setText(title == null ? "" : title);
        }
    }
}
