/*
 * Runnable that puts an HTML string into the WebView held by a WebViewActivity's binding, reached
 * through the TaggedDelegate's target.
 */
package androidx.appcompat.app;

import android.webkit.WebView;

import app.binding.PropertyBuilder;
import app.callback.TaggedDelegate;

import com.torretra.android.controller.home.support.WebViewActivity;

/** Kind 6: loads the page text that TaggedDelegate fetched into its WebViewActivity's WebView. */
public final class WebPageLoader implements Runnable {
    public final int kind;
    public final TaggedDelegate delegate;
    public final String text;

    public WebPageLoader(int kind, TaggedDelegate delegate, String text) {
        this.kind = kind;
        this.delegate = delegate;
        this.text = text;
    }

    @Override
    public void run() {
        PropertyBuilder binding = ((WebViewActivity) delegate.target).binding;
        // A null binding skips the load. With no base URL, the text is rendered as UTF-8 HTML and
        // relative links resolve against about:blank.
        if (binding != null) {
            ((WebView) binding.extra).loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
    }
}
