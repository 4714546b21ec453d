/*
 * Click handler for the password screen. Mode 0 closes the screen reporting no change. Any other
 * mode sends the current and new passwords as an update request.
 */
package password.ui;

import app.network.SettingsApiHolder;

import android.view.View;
import android.widget.EditText;

import com.torretra.android.controller.home.filters.password.PasswordActivity;
import com.torretra.android.model.requests.RequestUpdatePassword;

import app.binding.CarSelectionBinding;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final int mode;
    public final PasswordActivity activity;

    public PasswordSubmitListener(PasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        int mode = this.mode;
        PasswordActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = PasswordActivity.requestCode;
                activity.finishWithResult(false);
                return;
            default:
                int i2 = PasswordActivity.requestCode;
                activity.setLoading(true);
                CarSelectionBinding currentBinding = activity.binding;
                // Each field reads as an empty string when the binding is null, so the request is
                // still sent, with blanks.
                String currentPassword = currentBinding == null ? "" : ((EditText) currentBinding.currentPasswordInput).getText().toString();
                CarSelectionBinding newBinding = activity.binding;
                // The call is kept on the activity and enqueued asynchronously. Its result arrives
                // through activity.updatePasswordCallback, not here.
                activity.passwordCall = SettingsApiHolder.getApi().updateSecurityPassword(new RequestUpdatePassword(currentPassword, newBinding == null ? "" : ((EditText) newBinding.newPasswordInput).getText().toString()));
                activity.passwordCall.enqueue(activity.updatePasswordCallback);
                return;
        }
    }
}
