package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.base.AEBaseResponse;
import com.torretra.android.model.responses.base.error.AEResponseErrorsList;

import retrofit2.Response;

/**
 * The app's error dialog: shows the server's message for a failed request (or the texts that the
 * caller set in b and c) and tells the callback when the user closes it.
 */
public final class c0_2 {
    /** HTTP status of the reply, -1 without one. */
    public int a = -1;
    /** Title. */
    public String b;
    /** Message. */
    public String c;

    public c0_2() {
    }

    public c0_2(Throwable t) {
    }

    public c0_2(Response response, AEBaseResponse body) {
        this.a = response.code();
        AEResponseErrorsList errors = body == null ? null : body.getErrors();
        if (errors != null) {
            this.b = errors.getTitle();
            this.c = errors.getDetail();
        }
        if (body != null && body.getErrorKeys() instanceof java.util.List) {
            this.c = new AEContentDisplay(body).getErrorMessage().trim();
        }
    }

    /** Title and message are the server's texts under the given content keys. */
    public c0_2(Response response, AEBaseResponse body, String titleKey, String messageKey) {
        this.a = response.code();
        AEContentDisplay display = new AEContentDisplay(body);
        this.b = display.getString(titleKey);
        this.c = display.getString(messageKey);
    }

    /** Shows the dialog; cancelable lets back or a touch outside close it too. */
    public void b(Context context, ResultCallback callback, boolean cancelable) {
        String title = b == null || b.isEmpty() ? context.getString(R.string.dialog_error_title) : b;
        String message = c == null || c.isEmpty() ? context.getString(R.string.dialog_error_message) : c;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    if (callback != null) {
                        callback.onResult();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) {
                        callback.onResult();
                    }
                })
                .show();
    }

    public void c(Activity activity, ResultCallback callback) {
        b(activity, callback, true);
    }

    /** Nothing is shown once the fragment has left its activity. */
    public void d(Fragment fragment, ResultCallback callback, boolean cancelable) {
        if (fragment.getActivity() != null) {
            b(fragment.getActivity(), callback, cancelable);
        }
    }
}
