/*
 * Runs after each edit of a login or forgot-password field. A field emptied while typing gets the
 * normal background, not the error one, so clearing it is not flagged until focus leaves;
 * non-empty text goes through the owner's updateFieldBackground. The submit button is then
 * recomputed from every watched field. Mode 0 targets a ForgotPasswordActivity and any other mode
 * a LoginFragment, cast on each event, and only afterTextChanged does any work.
 */
package app.callback;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.torretra.android.R;
import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.view.AEEditText;

import compat.DrawableLoader;

public final class LoginTextWatcher implements TextWatcher{

    public final Object target;

    public final EditText field;

    public final Button button;

    public final EditText[] fields;

    public final int mode;

    public LoginTextWatcher(Object target, AEEditText field, Button button, EditText[] fields, int mode) {
        this.mode = mode;
        this.target = target;
        this.field = field;
        this.button = button;
        this.fields = fields;
    }
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                // The activity itself serves as the context for loading the drawable.
                if (s.toString().equals("")) {
                    if (field != null) {
                        ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity)target;
                        field.setBackground(DrawableLoader.load(forgotPasswordActivity, R.drawable.edittext_login_background));
                    }
                } else {
                    ((ForgotPasswordActivity)target).updateFieldBackground(field);
                }
                ForgotPasswordActivity.updateSubmitState(this.button, this.fields);
                return;
            }
            default: {
                if (s.toString().equals("")) {
                    // getContext is checked because a fragment can be detached when the text
                    // changes; the activity branch needs no such check.
                    if (field != null && ((LoginFragment)target).getContext() != null) {
                        EditText editText = field;
                        Context requireContext =((LoginFragment) target).getContext();
                        editText.setBackground(DrawableLoader.load(requireContext, R.drawable.edittext_login_background));
                    }
                } else {
                    ((LoginFragment)target).updateFieldBackground(field);
                }
                // Runs even when the background step was skipped, so the button always follows the
                // current text.
                LoginFragment.updateSubmitState(this.button, this.fields);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
