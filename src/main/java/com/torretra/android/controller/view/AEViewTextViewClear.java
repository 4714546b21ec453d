/*
 * Frame layout with a text view and an erase button that shows a hint inside the text view itself
 * whenever there is no real text. setText decides between hint and real text, sets the matching
 * color, size and button visibility, and then runs the change callback. getText maps the hint back
 * to an empty string. The erase button only notifies the cleared listener.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torretra.android.R;

import app.glide.StyleableAttrs;
import app.binding.ImageTextBinding;
import compat.ColorResolver;
import views.ViewFinder;

/**
 * A layout with a TextView and an 'X' button used to erase the text inside the TextView.
 */
public class AEViewTextViewClear extends FrameLayout
{
    /**
     * Marks textSize as unset; the two are compared with equals because both are Integer objects.
     */
    public static final Integer UNSET_SIZE = -1;

    public final ImageTextBinding views;
    public String hint = "";
    public ColorStateList textColor = null;
    /**
     * Overwritten in the constructor with the size attribute, or with UNSET_SIZE when that
     * attribute is absent.
     */
    public Integer textSize = 12;
    public Runnable onTextChangedRunnable = null;
    public CreditCardCallback onTextClearedListener = null;

    public AEViewTextViewClear(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.aeview_textviewclear, this, true);
        int missingId = R.id.imageview_cleartextview_erase;
        ImageView eraseButton = (ImageView) ViewFinder.findChildView(this, R.id.imageview_cleartextview_erase);
        if (eraseButton != null)
        {
            missingId = R.id.textview_cleartextview;
            TextView textView = (TextView) ViewFinder.findChildView(this, R.id.textview_cleartextview);
            if (textView != null)
            {
                views = new ImageTextBinding(eraseButton, textView);

                TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.textViewClear);
                String hint = styledAttributes.getString(0);
                // The hint field must be set before setText below, since setText compares against
                // it.
                this.hint = (hint == null ? "" : hint);
                textColor = styledAttributes.getColorStateList(2);
                textSize = styledAttributes.getDimensionPixelSize(1, UNSET_SIZE);
                styledAttributes.recycle();

                // Uses the local attribute value, which may be null; setText turns null into the
                // stored hint, so the view starts by showing the hint.
                setText(hint);

                // The button does not change the text here; clearing it is left to the listener.
                views.imageView.setOnClickListener(view ->
                {
                    if(onTextClearedListener != null) {
                        onTextClearedListener.onRunnableCallback();
                    }
                });
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public String getHint()
    {
        return hint == null ? "" : hint;
    }

    public void setHint(String hint)
    {
        // The current text is read before the hint changes, so getText can still strip the old
        // hint. If the view shows the hint City and setHint(Town) is called, the text reads as
        // empty and the view redisplays with Town. Reading after the change would keep City as
        // real text.
        String text = getText();
        this.hint = (hint == null ? "" : hint);
        setText(text);
    }

    public String getText()
    {
        String text = (views == null ? "" : views.textView.getText().toString());
        // Real text that equals the hint also reads back as empty.
        if (text.equals(hint)) text = "";

        return text;
    }

    public void setText(String text)
    {
        // An empty text shows the hint instead.
        if (text == null || text.equals("")) {
            text = hint;
        }

        if (views != null)
        {
            views.textView.setText(text);
            // textColor styles only the hint; real text always uses ae_text_black.
            if (text.equals(hint)) {
                if(textColor != null) {
                    views.textView.setTextColor(textColor);
                } else {
                    int color = ColorResolver.resolve(getContext(), R.color.ae_text_hint);
                    views.textView.setTextColor(color);
                }
            } else {
                int color = ColorResolver.resolve(getContext(), R.color.ae_text_black);
                views.textView.setTextColor(color);
            }
            if (!textSize.equals(UNSET_SIZE)) {
                views.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // INVISIBLE hides the erase button while the hint is showing but keeps its space.
            views.imageView.setVisibility(text.equals(hint) ? View.INVISIBLE : View.VISIBLE);
        }

        // Runs on every call, including the redisplay from setHint, whether or not the text
        // actually changed.
        if (onTextChangedRunnable != null) onTextChangedRunnable.run();
    }

    public void setOnTextChangedRunnable(Runnable onTextChangedRunnable)
    {
        this.onTextChangedRunnable = onTextChangedRunnable;
    }

    public void setOnTextClearedListener(CreditCardCallback listener)
    {
        this.onTextClearedListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        if (views != null) views.textView.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        if (views != null)
        {
            views.textView.setEnabled(enabled);
            views.imageView.setEnabled(enabled);
        }
    }
}
