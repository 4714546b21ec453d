package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;

import com.torretra.android.R;
import com.torretra.android.controller.home.filters.alert.AlertMessageActivity;
import com.torretra.android.controller.home.filters.midelin.MideLinActivity;
import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.password.PasswordActivity;
import com.torretra.android.controller.home.filters.terms.TermsOfUseActivity;
import com.torretra.android.controller.home.filters.update.MandatoryUpdateActivity;
import com.torretra.android.controller.home.filters.velviVikPoint.VelviVikPointActivity;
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
        // A gate status of the backend opens the screen that lifts it instead of the dialog.
        Class<?> gate = a == 360 ? MandatoryUpdateActivity.class : a == 365 ? MissingInfoActivity.class
                : a == 366 ? PhoneValidationActivity.class : a == 368 ? TermsOfUseActivity.class
                : a == 369 ? PasswordActivity.class : a == 371 ? MideLinActivity.class
                : a == 370 ? VelviVikPointActivity.class : a == 374 ? AlertMessageActivity.class : null;
        if (gate != null) {
            context.startActivity(new Intent(context, gate).putExtra(AlertMessageActivity.EXTRA_MESSAGE, c));
            return;
        }
        String title = b == null || b.isEmpty() ? context.getString(R.string.dialog_error_title) : b;
        String message = c == null || c.isEmpty() ? context.getString(R.string.dialog_error_message) : c.trim();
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
