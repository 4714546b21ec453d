/*
 * Adapts one object to both ContainerProvider and OkHttp's Callback, with kind choosing how target
 * is cast. As a container provider it returns the target screen's layout, and on refresh it
 * re-runs that screen's submit or login action. As an HTTP callback it expects a WebViewActivity
 * target and loads the response HTML into its WebView.
 */
package app.callback;

import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.PropertyBuilder;
import app.network.SettingsApiHolder;

import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.support.WebViewActivity;
import com.torretra.android.controller.view.ContainerProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Multi-purpose adapter: {@code kind} selects the behavior and {@code target} holds the object
 * that behavior operates on.
 */
public final class TaggedDelegate implements ContainerProvider, Callback {
	public final int kind;
	/**
	 * Not final, because the kind-only constructor leaves it null for every kind except 5, so it
	 * must be assigned before any method that casts it.
	 */
	public Object target;

	@Override
	public LinearLayout getContainer() {
		// Kind 0 expects a RegisterFragment, 29 a LoginFragment and kind 1 a PhoneValidationActivity. Every other kind
		// is treated as a PhoneValidationRetryActivity.
		switch (kind) {
		case 0: return ((RegisterFragment) target).binding.focusMagnetLayout;
		case 29: return (LinearLayout) ((LoginFragment) target).binding.senary;
		case 1: return (LinearLayout) ((PhoneValidationActivity) target).binding.container;
		default: return (LinearLayout) ((PhoneValidationRetryActivity) target).binding.container;
		}
	}

	@Override
	public void onFailure(final Call call,final IOException exception) {
		Log.e("WebViewActivity",exception.getMessage(),exception);
	}

	/**
	 * OkHttp calls this off the main thread, so the HTML is read here and the load is posted to
	 * the WebView. A missing body loads an empty page, and a null binding drops the result.
	 */
	@Override
	public void onResponse(final Call call,final Response response) throws IOException {
		final ResponseBody body = response.body();
		final String text = body != null ? body.string() : "";
		final PropertyBuilder binding = ((WebViewActivity) target).binding;
		if(binding != null) {
			((WebView) binding.extra).post(() -> ((WebView) binding.extra).loadDataWithBaseURL(null,text,"text/html","utf-8",null));
		}
	}

	/**
	 * Uses the same kind-to-type mapping as getContainer, so kind and target must match or the
	 * cast throws.
	 */
	@Override
	public void refresh() {
		switch (kind) {
		case 0: ((RegisterFragment) target).submit(); return;
		case 29: ((LoginFragment) target).attemptLogin(); return;
		case 1: ((PhoneValidationActivity) target).submit(); return;
		default: ((PhoneValidationRetryActivity) target).submit(); return;
		}
	}

	public TaggedDelegate(final Object delegate, final int kind) {
		this.kind = kind;
		this.target = delegate;
	}

	/**
	 * Only kind 5 gets a target, a new SettingsApiHolder(1).
	 */
	public TaggedDelegate(final int kind) {
		this.kind = kind;
		if(kind == 5) {
			this.target = new SettingsApiHolder(1);
		} else {
			this.target = null;
		}
	}
}
