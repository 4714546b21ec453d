package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;

/**
 * How the booking is paid: the texts of EXTRA_CONTENT_DISPLAY, for a CPS ride (EXTRA_IS_CPS) or not,
 * and the payment code (EXTRA_PAYMENT_CONFIRMATION_CODE) that the driver asks the passenger for.
 */
public class BookingPaymentInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_cancel);
        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        boolean cps = getIntent().getBooleanExtra("EXTRA_IS_CPS", false);
        String text = content == null ? "" : content.getString(cps ? "booking.payment cps" : "booking.payment");
        String code = getIntent().getStringExtra("EXTRA_PAYMENT_CONFIRMATION_CODE");
        if (code != null && !code.isEmpty()) {
            text += "\n\n" + getString(R.string.ride_cps_code_hint) + ": " + code;
        }
        ((TextView) findViewById(R.id.support_cancel_text)).setText(text);
        findViewById(R.id.support_cancel_call_button).setVisibility(android.view.View.GONE);
        setToolbarTitle(getString(R.string.booking_payment_title));
    }
}
