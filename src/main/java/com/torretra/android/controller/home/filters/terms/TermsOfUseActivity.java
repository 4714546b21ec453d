/*
 * Shows a notice that the terms have changed, with message text fetched from the settings API, a
 * tappable link and an accept button. onCreate builds the link as a span over the whole label and
 * enables LinkMovementMethod so that taps reach the span. It wires accept to a click dispatcher
 * tagged 9, shows progress and starts the request with a callback tagged 0. showContent then fills
 * in the message, and onDestroy cancels the request while it is stored.
 */
package com.torretra.android.controller.home.filters.terms;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import app.callback.TermsLinkSpan;
import app.network.SettingsApiHolder;
import binding.AlertMessageBinding;
import terms.TermsCallback;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import retrofit2.Call;

/**
 * Gate 368: the terms of use changed. Shows the backend's text, a link to the terms page
 * (TermsLinkSpan 1) and the accept button (ClickDispatcher 9).
 */
public class TermsOfUseActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    public AlertMessageBinding binding;
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_message);
        binding = new AlertMessageBinding(findViewById(android.R.id.content));
        setToolbarTitle(getString(R.string.support_terms));
        SpannableString link = new SpannableString(getString(R.string.gate_read_terms));
        // The span runs from 0 to the label's length, so a tap anywhere on the label reaches
        // TermsLinkSpan.
        link.setSpan(new TermsLinkSpan(this, 1), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.linkText.setText(link);
        // Without LinkMovementMethod the text view would not pass taps on to the span.
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.confirmButton.setText(R.string.gate_accept);
        binding.confirmButton.setOnClickListener(new ClickDispatcher(this, 9));
        binding.progressView.setVisibility(View.VISIBLE);
        (pendingCall = SettingsApiHolder.getApi().getTermsUpdated()).enqueue(new TermsCallback(this, 0));
    }

    public void showContent(AEContentDisplay display) {
        // display must not be null; the message comes from its key terms.updated.
        binding.messageText.setText(display.getString("terms.updated"));
    }

    @Override
    protected void onDestroy() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }
}
