/*
 * Handles two clicks on the login screen for a LoginFragment: mode 0 starts a login attempt, and
 * any other mode opens the forgot-password screen.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.base.login.ForgotPasswordActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment owner;

    public final int mode;

    public LoginClickListener(LoginFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // LoginFragment.onViewCreated wires mode 0 to the connect button and mode 1 to the
            // forgot-password text.
            case 0: {
                int i = LoginFragment.NO_FLAG;
                owner.attemptLogin();
                return;
            }
            default: {
                int i2 = LoginFragment.NO_FLAG;
                owner.startActivity(new Intent(owner.getContext(), ForgotPasswordActivity.class));
            }
        }
    }
}
