/*
 * Shows the support text for a reservation that must be cancelled by phone, and sends call taps to
 * ClickDispatcher 24.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;

/**
 * A reservation that can no longer be cancelled in the app: the texts come with
 * EXTRA_CONTENT_DISPLAY and the passenger calls support (ClickDispatcher 24).
 */
public class BookingCancelActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_cancel);
        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // Uses the content's "booking.cancel support" text. When the content is missing or the
        // text is null or empty, the app's own booking_cancel_text is shown.
        String text = content == null ? null : content.getString("booking.cancel support");
        ((TextView) findViewById(R.id.support_cancel_text)).setText(text == null || text.isEmpty() ? getString(R.string.booking_cancel_text) : text);
        findViewById(R.id.support_cancel_call_button).setOnClickListener(new ClickDispatcher(this, 24));
        setToolbarTitle(getString(R.string.booking_cancel_title));
    }
}
