package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of an empty-list message; its image is the compound drawable set in the layout.
 */
public class AETextViewWithImageMyDeparture extends AppCompatTextView {

    public AETextViewWithImageMyDeparture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
