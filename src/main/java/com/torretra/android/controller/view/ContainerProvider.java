/*
 * Declares a LinearLayout container getter and a refresh method for implementers.
 */
package com.torretra.android.controller.view;

import android.widget.LinearLayout;

public interface ContainerProvider
{
    public LinearLayout getContainer();
    public void refresh();
}
