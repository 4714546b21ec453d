/*
 * ToggleButton subclass that adds no behaviour; only the XML constructor exists, so it is created
 * by inflating a layout.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Week-day toggle of the search date screen.
 */
public class AEToggleButtonSearch extends AppCompatToggleButton {

    public AEToggleButtonSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
