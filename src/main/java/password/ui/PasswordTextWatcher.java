/*
 * Re-runs PasswordActivity.validateInputs on each text change in an attached field. Both modes do
 * the same thing, and the before and after hooks do nothing.
 */
package password.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.torretra.android.controller.home.filters.password.PasswordActivity;

public final class PasswordTextWatcher implements TextWatcher {
    public final int mode;
    public final PasswordActivity activity;

    public PasswordTextWatcher(PasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
        PasswordActivity passwordActivity = this.activity;
        // mode does not change behavior; each value calls validateInputs with the same activity.
        switch (mode) {
            case 0:
                // This runs from onTextChanged, so the field's text already includes the change
                // when validation happens.
                PasswordActivity.validateInputs(passwordActivity);
                return;
            default:
                PasswordActivity.validateInputs(passwordActivity);
                return;
        }

    }
}
