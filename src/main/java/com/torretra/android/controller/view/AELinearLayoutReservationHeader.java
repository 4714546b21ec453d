/*
 * LinearLayout subclass that adds nothing of its own; it has only the XML constructor, so it is
 * meant to be inflated from a layout.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header row of a reservation screen.
 */
public class AELinearLayoutReservationHeader extends LinearLayout {

    public AELinearLayoutReservationHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
