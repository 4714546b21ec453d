/*
 * SwitchPreference subclass that only forwards its constructors to the superclass, so it behaves
 * as a plain switch preference.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

public class AEViewSwitchPreference extends SwitchPreference
{
    public AEViewSwitchPreference(Context context, AttributeSet attrs, int defaultStyle)
    {
        super(context, attrs, defaultStyle);
    }

    public AEViewSwitchPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Passes null attributes to the two-argument superclass constructor.
     */
    public AEViewSwitchPreference(Context context)
    {
        super(context, null);
    }
}
