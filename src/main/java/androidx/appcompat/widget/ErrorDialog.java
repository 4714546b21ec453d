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
 * caller set in title and message) and tells the callback when the user closes it.
 */
public final class ErrorDialog {
    /** HTTP status of the reply, -1 without one. */
    public int status = -1;
    /** Title. */
    public String title;
    /** Message. */
    public String message;

    public ErrorDialog() {
    }

    public ErrorDialog(Throwable t) {
    }

    public ErrorDialog(Response response, AEBaseResponse body) {
        this.status = response.code();
        AEResponseErrorsList errors = body == null ? null : body.getErrors();
        if (errors != null) {
            this.title = errors.getTitle();
            this.message = errors.getDetail();
        }
        if (body != null && body.getErrorKeys() instanceof java.util.List) {
            this.message = new AEContentDisplay(body).getErrorMessage().trim();
        }
    }

    /** Title and message are the server's texts under the given content keys. */
    public ErrorDialog(Response response, AEBaseResponse body, String titleKey, String messageKey) {
        this.status = response.code();
        AEContentDisplay display = new AEContentDisplay(body);
        this.title = display.getString(titleKey);
        this.message = display.getString(messageKey);
    }

    /** Shows the dialog; cancelable lets back or a touch outside close it too. */
    public void show(Context context, ResultCallback callback, boolean cancelable) {
        // A gate status of the backend opens the screen that lifts it instead of the dialog.
        Class<?> gate = status == 360 ? MandatoryUpdateActivity.class : status == 365 ? MissingInfoActivity.class
                : status == 366 ? PhoneValidationActivity.class : status == 368 ? TermsOfUseActivity.class
                : status == 369 ? PasswordActivity.class : status == 371 ? MideLinActivity.class
                : status == 370 ? VelviVikPointActivity.class : status == 374 ? AlertMessageActivity.class : null;
        if (gate != null) {
            context.startActivity(new Intent(context, gate).putExtra(AlertMessageActivity.EXTRA_MESSAGE, message));
            return;
        }
        String shownTitle = title == null || title.isEmpty() ? context.getString(R.string.dialog_error_title) : title;
        String shownMessage = message == null || message.isEmpty() ? context.getString(R.string.dialog_error_message) : message.trim();
        new AlertDialog.Builder(context)
                .setTitle(shownTitle)
                .setMessage(shownMessage)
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

    public void show(Activity activity, ResultCallback callback) {
        show(activity, callback, true);
    }

    /** Nothing is shown once the fragment has left its activity. */
    public void show(Fragment fragment, ResultCallback callback, boolean cancelable) {
        if (fragment.getActivity() != null) {
            show(fragment.getActivity(), callback, cancelable);
        }
    }
}
