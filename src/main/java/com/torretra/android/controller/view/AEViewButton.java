/*
 * Implements a general three-line button with a letter-image icon, a rating bar and an arrow.
 * After binding its seven views, the constructor loads the white foreground and background, makes
 * the view clickable and then applies attributes for line limits, texts, the icon, the arrow and
 * an optional icon tint. Text setters hide a line entirely when it is empty. tintColor is kept in
 * a field so AEViewButtonCar can apply the same tint to the car circle it adds.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.binding.ButtonBinding;

import app.glide.StyleableAttrs;

import compat.ColorResolver;
import compat.DrawableLoader;

import views.ViewFinder;

import com.torretra.android.R;

public class AEViewButton extends FrameLayout {

    public final ButtonBinding binding;
    /**
     * Holds a colour resource id rather than a colour value; -1 means no tint.
     */
    public int tintColor;

    public AEViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tintColor = -1;
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_button, this);

        {
            int i = R.id.aeletterimage_aebutton;
            AEViewLetterImage icon = (AEViewLetterImage) ViewFinder.find(this, i);
            if (icon != null) {
                i = R.id.appcompatratingbar_aebutton;
                AppCompatRatingBar bar = (AppCompatRatingBar) ViewFinder.find(this, i);
                if (bar != null) {
                    i = R.id.framelayout_aebutton_letterimage_container;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.find(this, i);
                    if (frameLayout != null) {
                        i = R.id.imageview_aebutton_arrow;
                        ImageView arrow = (ImageView) ViewFinder.find(this, i);
                        if (arrow != null) {
                            i = R.id.textview_aebutton_bottom;
                            TextView bottom = (TextView) ViewFinder.find(this, i);
                            if (bottom != null) {
                                i = R.id.textview_aebutton_middle;
                                TextView middle = (TextView) ViewFinder.find(this, i);
                                if (middle != null) {
                                    i = R.id.textview_aebutton_top;
                                    TextView top = (TextView) ViewFinder.find(this, i);
                                    if (top != null) {
                                        binding = new ButtonBinding(this, icon, bar, frameLayout, arrow, bottom, middle, top);

                                        // Reads ColorResolver's static state before loading the drawables
                                        Object lock = ColorResolver.lock;
                                        setForeground(DrawableLoader.load(getContext(), R.drawable.button_white_foreground));
                                        setBackground(DrawableLoader.load(getContext(), R.drawable.button_white_background));
                                        // Through the override below, this also makes the arrow
                                        // (creditsSeparator) visible; setShowArrow later sets its
                                        // final state.
                                        setClickable(true);
                                        setFocusable(true);

                                        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.button);
                                        // -1 is the default for all three, and applyMaxLines
                                        // leaves the view's own line settings untouched for -1.
                                        setMaxLinesTop(a.getInt(5, -1));
                                        setMaxLinesMiddle(a.getInt(4, -1));
                                        setMaxLinesBottom(a.getInt(3, -1));
                                        setTextTop(a.getString(9));
                                        setTextMiddle(a.getString(8));
                                        setTextBottom(a.getString(7));

                                        // -1 when the attribute is absent, and it is passed to
                                        // showIcon unchanged.
                                        int imageRes = a.getResourceId(0, -1);
                                        if (binding != null) {
                                            ((AEViewLetterImage) binding.contentContainer).showIcon(imageRes);
                                        }
                                        // Runs after setClickable(true), so the attribute wins:
                                        // with attribute 6 false the arrow ends INVISIBLE even
                                        // though the button is clickable.
                                        setShowArrow(a.getBoolean(6, false));

                                        // With SRC_IN, the colour replaces the icon's own colours
                                        // inside its shape; the id is resolved to a colour through
                                        // getResources().getColor.
                                        tintColor = a.getResourceId(1, -1);
                                        if (tintColor != -1) {
                                            if (binding != null) {
                                                ((ImageView) ((AEViewLetterImage) binding.contentContainer).binding.imageView)
                                                        .setColorFilter(getResources().getColor(tintColor), PorterDuff.Mode.SRC_IN);
                                            }
                                        }
                                        a.recycle();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * The three apply methods map bottom, middle and top to discountDescription, rootFrame and
     * productDescription, the same views the max-line setters use.
     */
    public final void applyBottomText(String txt) {
        if (binding != null) {
            setTextOrHide((TextView) binding.discountDescription, txt);
        }
    }

    public final void applyMiddleText(String txt) {
        if (binding != null) {
            setTextOrHide((TextView) binding.rootFrame, txt);
        }
    }

    public final void applyTopText(String txt) {
        if (binding != null) {
            setTextOrHide((TextView) binding.productDescription, txt);
        }
    }

    /**
     * -1 leaves the view as is; any other value is clamped to at least 1 and ends with an
     * ellipsis, e.g. 0 gives one line and 3 gives three lines.
     */
    public static void applyMaxLines(TextView textView, int maxLines) {
        if (textView != null) {
            if (maxLines != -1) {
                textView.setMaxLines(Math.max(maxLines, 1));
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Empty or null text clears the view and makes it GONE so it takes no space; any other text
     * makes it VISIBLE again.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (textView != null) {
            if (text == null || text.equals("")) {
                textView.setText("");
                textView.setVisibility(GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The override ties arrow visibility to clickability; the binding check makes it a no-op if it
     * runs before the constructor assigns binding.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (binding != null) {
            ((ImageView) binding.creditsSeparator).setVisibility(clickable ? VISIBLE : INVISIBLE);
        }
    }

    public void setMaxLinesBottom(int maxLines) {
        if (binding != null) {
            applyMaxLines((TextView) binding.discountDescription, maxLines);
        }
    }

    public void setMaxLinesMiddle(int maxLines) {
        if (binding != null) {
            applyMaxLines((TextView) binding.rootFrame, maxLines);
        }
    }

    public void setMaxLinesTop(int maxLines) {
        if (binding != null) {
            applyMaxLines((TextView) binding.productDescription, maxLines);
        }
    }

    public void setShowArrow(boolean showArrow) {
        if (binding != null) {
            ((ImageView) binding.creditsSeparator).setVisibility(showArrow ? VISIBLE : INVISIBLE);
        }
    }

    public void setTextBottom(String textBottom) {
        applyBottomText(textBottom);
    }

    public void setTextMiddle(String textMiddle) {
        applyMiddleText(textMiddle);
    }

    public void setTextTop(String textTop) {
        applyTopText(textTop);
    }
}
