package com.torretra.android.controller.home.filters.update;

import android.os.Bundle;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;

import com.torretra.android.R;

/** Gate 360: this version of the app is no longer served; the button opens the store page (ClickDispatcher 12). */
public class MandatoryUpdateActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandatory_update);
        setToolbarTitle(getString(R.string.gate_update));
        findViewById(R.id.button_mandatory_update_activity).setOnClickListener(new ClickDispatcher(this, 12));
    }
}
