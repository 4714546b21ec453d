/*
 * Shows a title and a message through a TwoTextBinding that callers assign to holder; both setters
 * do nothing until holder is set and show null as empty text.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.widget.LinearLayout;

import app.binding.TwoTextBinding;

public final class AEMessageView extends LinearLayout {
    public TwoTextBinding holder;

    public AEMessageView(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        if (holder != null) holder.messageView.setText(message == null ? "" : message);
    }

    public void setTitle(String title) {
        if (holder != null) holder.titleView.setText(title == null ? "" : title);
    }
}
