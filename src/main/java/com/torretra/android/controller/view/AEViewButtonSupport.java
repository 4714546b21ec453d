/*
 * A clickable horizontal button row built from an inflated layout that holds an icon and a label.
 * The constructor looks up both children and throws a NullPointerException naming the first
 * missing id. Only after both are found does it apply the background and the icon and text from
 * the buttonSupport attributes. Later changes go through setIcon, setText and setEnabled, which
 * act on the bound children.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torretra.android.R;

import app.binding.ImageTextBinding;
import compat.DrawableLoader;
import app.glide.StyleableAttrs;
import views.ViewFinder;

public class AEViewButtonSupport extends LinearLayout {
    public final ImageTextBinding binding;


    public AEViewButtonSupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_buttonsupport, this);

        // Id of the child view being looked up, reported if it is missing
        int missingId = R.id.imageview_aeviewbuttonsupport;
        // missingId is advanced before each lookup, so the exception below names the first child
        // that was not found.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_aeviewbuttonsupport);
        if(imageView != null) {
            missingId = R.id.textview_aeviewbuttonsupport;
            TextView textView = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewbuttonsupport);
            if(textView != null) {
                binding = new ImageTextBinding(imageView, textView);

                setOrientation(LinearLayout.HORIZONTAL);
                setBackground(DrawableLoader.getDrawable(getContext(), R.drawable.button_support_background));
                setClickable(true);
                setFocusable(true);

                TypedArray styles = getContext().obtainStyledAttributes(attrs, StyleableAttrs.buttonSupport);

                // Without an icon attribute a fixed drawable resource id is used. A missing text
                // attribute yields null, which setText shows as an empty string.
                @DrawableRes int icon = styles.getResourceId(0, 2131231031);
                String text = styles.getString(1);

                setIcon(icon);
                setText(text);

                styles.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is forwarded to the label so its text can follow it; the icon is left
        // unchanged.
        super.setEnabled(enabled);
        if(binding != null)
            binding.textView.setEnabled(enabled);
    }

    public void setIcon(@DrawableRes int icon) {
        if(binding != null)
            binding.imageView.setImageResource(icon);
    }

    public void setText(@Nullable String text) {
        if(binding != null)
            binding.textView.setText(text != null ? text : "");
    }
}
