/*
 * Support screen with two buttons: one dials the support number through the inherited
 * dialSupportPhone, and the other opens the terms page in WebViewActivity.
 */
package com.torretra.android.controller.home.support;

import android.os.Bundle;

import app.base.BaseActivity;

import com.torretra.android.R;

/** Support: call the support line, read the terms of use. */
public class SupportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setToolbarTitle(getString(R.string.support_title));
        findViewById(R.id.button_support_activity_call).setOnClickListener(v -> dialSupportPhone());
        // The terms URL is the api_url string with help/terms appended, so that string must end
        // with a slash.
        findViewById(R.id.button_support_activity_terms).setOnClickListener(v -> WebViewActivity.start(this, getString(R.string.support_terms),
                getString(R.string.api_url) + "help/terms"));
    }
}
