/*
 * Displays the alert text passed in EXTRA_MESSAGE and wires the confirm button to ClickDispatcher
 * 3; hideLoading makes the screen usable again by hiding the progress overlay and re-enabling the
 * button, and a pending request is cancelled on destroy.
 */
package com.torretra.android.controller.home.filters.alert;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import binding.AlertMessageBinding;

import com.torretra.android.R;

import retrofit2.Call;

/**
 * Gate 374: shows the backend's alert message; confirming deletes the alert (ClickDispatcher 3,
 * then TaskCallback 1 answers RESULT_OK).
 */
public class AlertMessageActivity extends BaseActivity {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    public AlertMessageBinding binding;
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_message);
        // android.R.id.content is the frame holding the inflated layout, so the binding's lookups
        // find the layout's views.
        binding = new AlertMessageBinding(findViewById(android.R.id.content));
        binding.messageText.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        binding.confirmButton.setOnClickListener(new ClickDispatcher(this, 3));
    }

    /**
     * The binding check makes a call arriving before onCreate set it do nothing.
     */
    public static void hideLoading(AlertMessageActivity activity) {
        if (activity.binding != null) {
            activity.binding.progressView.setVisibility(View.GONE);
            activity.binding.confirmButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }
}
