/*
 * Click listener for the fingerprint-setup activity, with its branch fixed by the action code
 * passed at construction. Action 0 opens the login fingerprint configuration screen and closes the
 * current one; any other code just closes it.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.base.login.AskFingerprintConfigurationActivity;
import com.torretra.android.controller.base.login.AskLoginFingerprintConfigurationActivity;

public final class AskFingerprintClickListener implements View.OnClickListener {
    public final int action;
    public final AskFingerprintConfigurationActivity activity;

    public AskFingerprintClickListener(AskFingerprintConfigurationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AskFingerprintConfigurationActivity activity = this.activity;
        switch (action) {
            case 0: {
                int requestCode = AskFingerprintConfigurationActivity.REQUEST_CODE;
                // The new screen is started before finish(), so it replaces this activity and Back
                // does not return here.
                activity.startActivity(new Intent(activity, AskLoginFingerprintConfigurationActivity.class));
                activity.finish();
                return;
            }
            default: {
                int requestCode = AskFingerprintConfigurationActivity.REQUEST_CODE;
                activity.finish();
                return;
            }
        }
    }
}
