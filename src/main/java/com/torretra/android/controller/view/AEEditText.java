package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that knows the screen's ContainerProvider: the container to move focus to and the
 * refresh to run when typing is done.
 */
public class AEEditText extends AppCompatEditText {

    public ContainerProvider containerProvider;

    public AEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAEEditTextListener(ContainerProvider containerProvider) {
        this.containerProvider = containerProvider;
    }
}
