/*
 * Handles the replies to the terms-of-use screen's requests, one instance per request, with kind
 * choosing what a successful reply does. Every outcome first calls stopLoading, so the progress
 * view hides and the confirm button works again before anything else happens. A success of kind 0
 * puts the parsed body on screen, and any other kind finishes the activity with RESULT_OK. Error
 * bodies and failures open an ErrorDialog over the activity with no close callback.
 */
package terms;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import com.torretra.android.controller.home.filters.terms.TermsOfUseActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.base.AEBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

/** Kind 0 loads the terms screen's text; kind 1 accepts the terms (RESULT_OK). */
public final class TermsCallback extends BaseApiCallback {
    public final TermsOfUseActivity activity;
    public final int kind;

    public TermsCallback(TermsOfUseActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        stopLoading();
        new ErrorDialog(t).show(activity, null);
    }

    @Override
    public void handleSuccessBody(Response response, Object body) {
        stopLoading();
        // Kind 0 returns here, so the screen stays open; kind 1, or any other value, falls through
        // to finishing.
        if (kind == 0) {
            activity.showContent(new AEContentDisplay((AEBaseResponse) body));
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
        stopLoading();
        new ErrorDialog(response, errorBody).show(activity, null);
    }

    private void stopLoading() {
        // Skipped when the activity holds no binding, so a reply that arrives then changes no
        // views.
        if (activity.binding != null) {
            activity.binding.progressView.setVisibility(View.GONE);
            activity.binding.confirmButton.setEnabled(true);
        }
    }
}
