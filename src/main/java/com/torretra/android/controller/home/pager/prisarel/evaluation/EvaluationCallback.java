/*
 * Turns the server's answer to a submitted or skipped evaluation into screen changes on the
 * activity given at construction. Every outcome first hides the loading dialog that the activity
 * showed before sending. Success moves on to the thank-you screen, while an error body or a
 * transport failure shows an ErrorDialog and leaves the user on the evaluation to try again.
 */
package com.torretra.android.controller.home.pager.prisarel.evaluation;

import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.controller.home.pager.prisarel.evaluation.thank.EvalThankYouActivity;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.base.BaseActivity;
import app.network.BaseApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/** Answer to a sent or skipped evaluation: the thank-you screen, which opens the next pending one. */
public final class EvaluationCallback extends BaseApiCallback {
    public final BaseActivity activity;

    public EvaluationCallback(BaseActivity activity) {
        super(false);
        this.activity = activity;
    }

    /**
     * Finishing right after starting the thank-you screen removes the answered evaluation from the
     * back stack, so back does not return to it.
     */
    @Override
    public void handleSuccessBody(Response response, Object body) {
        activity.showLoadingDialog(Boolean.FALSE);
        activity.startActivity(new Intent(activity, EvalThankYouActivity.class));
        activity.finish();
    }

    @Override
    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
        activity.showLoadingDialog(Boolean.FALSE);
        new ErrorDialog(response, errorBody).show(activity, null);
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        activity.showLoadingDialog(Boolean.FALSE);
        new ErrorDialog(t).show(activity, null);
    }
}
