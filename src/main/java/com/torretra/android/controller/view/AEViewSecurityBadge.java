/*
 * Vertical, centered badge that inflates an icon view above a subtitle text view. The constructor
 * binds both views, then reads the icon resource and subtitle from attributes and applies them
 * through setIcon and setSubtitle. Those two setters are also how the icon and subtitle are
 * changed later.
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

import app.glide.StyleableAttrs;
import app.binding.ImageTextBinding;
import compat.DrawableLoader;
import views.ViewFinder;

/**
 * View that shows a small icon with a subtitle.
 */
public class AEViewSecurityBadge extends LinearLayout
{
    /**
     * Assigned in the constructor before the attribute values are applied; the setters' null
     * checks cover any call made before that.
     */
    public final ImageTextBinding views;

    public AEViewSecurityBadge(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(this.getContext()).inflate(R.layout.aeview_securitybadge, this, true);
        int missingId = R.id.imageview_driversecuritybadge_icon;
        ImageView iconView = (ImageView) ViewFinder.findChildView(this, R.id.imageview_driversecuritybadge_icon);
        if (iconView != null)
        {
            missingId = R.id.textview_driversecuritybadge_subtitle;
            TextView subtitleView = (TextView) ViewFinder.findChildView(this, R.id.textview_driversecuritybadge_subtitle);
            if (subtitleView != null)
            {
                views = new ImageTextBinding(iconView, subtitleView);

                TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.securityBadge);
                // Attribute 0 is the icon resource, -1 when absent; attribute 1 is the subtitle,
                // which may be null.
                setIcon(styledAttributes.getResourceId(0, -1));
                setSubtitle(styledAttributes.getString(1));
                styledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public void setIcon(int resource)
    {
        if (views != null)
        {
            // Starting at null means a failed load clears any earlier icon instead of keeping it.
            Drawable icon = null;
            try
            {
                // Any exception from the loader, not only one for a missing resource, lands in the
                // catch below.
                icon = DrawableLoader.load(getContext(), resource);
            }
            catch (Exception e)
            {
                // Ignored: an invalid resource leaves the icon empty.
            }
            views.imageView.setImageDrawable(icon);
        }
    }

    public void setSubtitle(String subtitle)
    {
        // A null subtitle is shown as an empty string.
        if (views != null) views.textView.setText(subtitle == null ? "" : subtitle);
    }
}
