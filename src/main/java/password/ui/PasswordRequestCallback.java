/*
 * Handles responses for the password screen's network calls in two modes. Mode 0 shows the loaded
 * content, hides the progress layout, and shows errors inside the activity's errorContainer. Any
 * other mode treats success as a finished update and closes the screen with result true. On
 * failure it shows the error with no container, clears loading and resets the inputs.
 */
package password.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.filters.password.PasswordActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.network.BaseApiCallback;

public final class PasswordRequestCallback extends BaseApiCallback {
    public final int mode;
    public final PasswordActivity activity;
    public PasswordRequestCallback(PasswordActivity activity, int mode) {
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleFailure(Call call, Throwable throwable) {
        int mode = this.mode;

        PasswordActivity activity = this.activity;
        switch (mode) {
            case 0:
                ErrorDialog errorPresenter = new ErrorDialog(throwable);
                errorPresenter.show(activity, activity.errorContainer);
                return;
            default:
                ErrorDialog updateErrorPresenter = new ErrorDialog(throwable);
                updateErrorPresenter.show(activity, null);
                // Loading is cleared and the inputs are reset only after the dialog is shown, the
                // same as in handleErrorBody.
                activity.setLoading(false);
                activity.resetInputs();
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response response, Object body) {
        // Both modes route the body through handleResponse, which does the mode split. The body
        // must be an AEBaseResponse or the cast throws.
        switch (mode) {
            case 0:
                handleResponse((AEBaseResponse) body);
                return;
            default:
                handleResponse((AEBaseResponse) body);
                return;
        }
    }

    @Override
    public final void handleErrorBody(Response call, AEBaseResponse response) {
        int mode = this.mode;

        PasswordActivity passwordActivity = this.activity;
        switch (mode) {
            case 0:
                // Here the dialog is built from the HTTP response and its parsed error body rather
                // than from a throwable.
                ErrorDialog errorPresenter = new ErrorDialog(call, response);
                errorPresenter.show(passwordActivity, passwordActivity.errorContainer);
                return;
            default:
                ErrorDialog updateErrorPresenter = new ErrorDialog(call, response);
                updateErrorPresenter.show(passwordActivity, null);
                passwordActivity.setLoading(false);
                passwordActivity.resetInputs();
                return;
        }
    }

    public final void handleResponse(AEBaseResponse aeBaseResponse) {
        int mode = this.mode;
        PasswordActivity passwordActivity = this.activity;
        switch (mode) {
            case 0:
                passwordActivity.showContent(new AEContentDisplay(aeBaseResponse));
                // If the binding is already gone, the content is still shown but there is no
                // progress layout to hide.
                if (passwordActivity.binding != null) {
                    ((FrameLayout) passwordActivity.binding.progressLayout).setVisibility(View.GONE);
                    return;
                }
                break;
            default:
                int i = PasswordActivity.requestCode;
                // Closes the screen reporting success; no content is shown in this mode.
                passwordActivity.finishWithResult(true);
                break;
        }

    }
}
