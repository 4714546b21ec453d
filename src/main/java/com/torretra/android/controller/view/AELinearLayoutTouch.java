package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout of the main screen, watched for the keyboard's height.
 */
public class AELinearLayoutTouch extends LinearLayout {

    public AELinearLayoutTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
