/*
 * Vertical layout that inflates an icon next to an AppCompatSpinner and exposes the spinner's
 * adapter, selection, listener and enabled state through its own methods. The constructor binds
 * both views and sets the icon from an attribute. Each delegating method does nothing, or returns
 * null, when the binding is absent.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import app.binding.SpinnerFieldBinding;
import androidx.appcompat.widget.AppCompatSpinner;

import com.torretra.android.R;

import app.glide.StyleableAttrs;
import views.ViewFinder;

/**
 * View that shows a small icon next to a Spinner.
 */
public class AEViewSpinnerField extends LinearLayout
{
    /**
     * Set once in the constructor, after both lookups succeed.
     */
    public final SpinnerFieldBinding views;

    public AEViewSpinnerField(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(this.getContext()).inflate(R.layout.aeview_spinnerfield, this, true);
        // missingId names the lookup in progress, so the exception reports the first view the
        // layout lacks.
        int missingId = R.id.imageview_spinnerfield_icon;
        ImageView iconView = (ImageView) ViewFinder.findChildView(this, R.id.imageview_spinnerfield_icon);
        if (iconView != null)
        {
            missingId = R.id.spinner_spinnerfield;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewFinder.findChildView(this, R.id.spinner_spinnerfield);
            if (spinner != null)
            {
                views = new SpinnerFieldBinding(this, iconView, spinner);

                TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.spinnerField);
                // Attribute index 1 gives the icon resource; when it is absent, the fixed resource
                // id here is used.
                setIcon(styledAttributes.getResourceId(1, 2131231031));
                styledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public void setIcon(int resId)
    {
        if (views != null) ((ImageView) views.n).setImageResource(resId);
    }

    public void setAdapter(SpinnerAdapter adapter)
    {
        if (views != null) ((AppCompatSpinner) views.o).setAdapter(adapter);
    }

    /**
     * Returns null when the binding is missing; otherwise returns what the spinner reports, which
     * is null when nothing is selected.
     */
    public Object getSelectedItem()
    {
        return views != null ? ((AppCompatSpinner) views.o).getSelectedItem() : null;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener)
    {
        if (views != null) ((AppCompatSpinner) views.o).setOnItemSelectedListener(listener);
    }

    public void setSelection(int position)
    {
        if (views != null) ((AppCompatSpinner) views.o).setSelection(position);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // ViewGroup.setEnabled does not reach children, so the spinner is enabled or disabled
        // explicitly to match.
        super.setEnabled(enabled);
        if (views != null) ((AppCompatSpinner) views.o).setEnabled(enabled);
    }
}
