/*
 * Displays a remote page inside the app. start packs the title and URL into the intent. onCreate
 * sets the title, stores the WebView in binding.extra and enqueues the fetch on OkHttp's
 * background thread, handing the response to a TaggedDelegate. onDestroy cancels that fetch.
 */
package com.torretra.android.controller.home.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import app.binding.PropertyBuilder;
import app.callback.TaggedDelegate;

import com.torretra.android.R;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shows a web page (EXTRA_TITLE, EXTRA_URL): the page is fetched with OkHttp and its text loaded
 * into the WebView (binding.extra) by TaggedDelegate.
 */
public class WebViewActivity extends BaseActivity {
    public PropertyBuilder binding;
    /**
     * Kept so that onDestroy can cancel a fetch that is still running.
     */
    public Call pageCall;

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("EXTRA_TITLE", title).putExtra("EXTRA_URL", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        binding = new PropertyBuilder();
        binding.extra = findViewById(R.id.webview_web_view_activity);
        setToolbarTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        pageCall = new OkHttpClient().newCall(new Request.Builder().url(getIntent().getStringExtra("EXTRA_URL")).build());
        pageCall.enqueue(new TaggedDelegate(this, 4));
    }

    @Override
    protected void onDestroy() {
        pageCall.cancel();
        binding = null;
        super.onDestroy();
    }
}
