package com.torretra.android.controller.base.login;

import android.os.Bundle;

import com.torretra.android.R;

import app.base.BaseActivity;
import app.callback.AskFingerprintClickListener;

/**
 * Offers, after a log in, to log in by fingerprint next time: yes opens the enrolment screen.
 */
public class AskFingerprintConfigurationActivity extends BaseActivity {
    public static final int REQUEST_CODE = 43;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_fingerprint);
        findViewById(R.id.button_ask_fingerprint_yes).setOnClickListener(new AskFingerprintClickListener(this, 0));
        findViewById(R.id.button_ask_fingerprint_no).setOnClickListener(new AskFingerprintClickListener(this, 1));
    }
}
