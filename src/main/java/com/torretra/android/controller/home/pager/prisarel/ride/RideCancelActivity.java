/*
 * Shows the cancellation text for a ride in the shared support/cancel layout, wires the support
 * call button to a ClickDispatcher and sets the toolbar title.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;

/**
 * Cancelling a ride: the texts come with EXTRA_CONTENT_DISPLAY; the driver calls support, whose
 * button goes through ClickDispatcher 28.
 */
public class RideCancelActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_cancel);
        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // The server's "ride.cancel" text is used when it is present. A missing content extra, a
        // missing key or an empty text all fall back to the bundled ride_cancel_text string.
        String text = content == null ? null : content.getString("ride.cancel");
        ((TextView) findViewById(R.id.support_cancel_text)).setText(text == null || text.isEmpty() ? getString(R.string.ride_cancel_text) : text);
        findViewById(R.id.support_cancel_call_button).setOnClickListener(new ClickDispatcher(this, 28));
        setToolbarTitle(getString(R.string.ride_cancel_title));
    }
}
