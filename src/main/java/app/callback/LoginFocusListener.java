/*
 * Reacts when a login or forgot-password field loses focus: it sets that field's background from
 * whether it is empty, then recomputes from the whole fields array whether the submit button may
 * be enabled. Mode 0 sends this to a ForgotPasswordActivity and any other mode to a LoginFragment,
 * with the target cast on each event. Gaining focus does nothing, so an error background appears
 * only after the user leaves a field.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.view.AEEditText;

public final class LoginFocusListener implements View.OnFocusChangeListener {

    public final Object target;

    public final EditText field;

    public final Button button;

    /**
     * Every field the button depends on, not only the one being watched.
     */
    public final EditText[] fields;

    public final int mode;

    public LoginFocusListener(Object target, AEEditText field, Button button, EditText[] fields, int mode) {
        this.mode = mode;
        this.target = target;
        this.field = field;
        this.button = button;
        this.fields = fields;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity)target;
                if (!hasFocus) {
                    activity.updateFieldBackground(field);
                    ForgotPasswordActivity.updateSubmitState(button, fields);
                }
                return;
            }
            default: {
                LoginFragment loginFragment = (LoginFragment)target;
                if (!hasFocus) {
                    loginFragment.updateFieldBackground(field);
                    LoginFragment.updateSubmitState(button, fields);
                }
            }
        }
    }
}
