/*
 * Fetches the text for a required password change, then lets the user type the new password twice
 * and submit it. onCreate shows the progress layout and starts the content request with a callback
 * tagged 0. The update callback, tagged 1, is kept as a field. Text watchers, an editor action
 * listener and tagged submit listeners are attached to the inputs and buttons. validateInputs,
 * setLoading and resetInputs all skip their work while binding is null, and finishWithResult turns
 * the outcome into RESULT_OK or RESULT_CANCELED.
 */
package com.torretra.android.controller.home.filters.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.base.BaseActivity;
import app.binding.CarSelectionBinding;
import app.network.ResultCallback;
import app.network.SettingsApiHolder;
import password.ui.PasswordEditorActionListener;
import password.ui.PasswordRequestCallback;
import password.ui.PasswordSubmitListener;
import password.ui.PasswordTextWatcher;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import retrofit2.Call;

/**
 * Gate 369: the user must choose a new password, typed twice. Submit sends
 * updateSecurityPassword and closes with RESULT_OK; cancel closes with RESULT_CANCELED.
 */
public class PasswordActivity extends BaseActivity {
    public static final int requestCode = 0;

    public CarSelectionBinding binding;
    public Call contentCall;
    public Call passwordCall;
    public final PasswordRequestCallback updatePasswordCallback = new PasswordRequestCallback(this, 1);
    /** Closes the screen once the error of the content request is read. */
    public final ResultCallback errorContainer = new ResultCallback() {
        @Override
        public void close() {
            finishWithResult(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        binding = new CarSelectionBinding(findViewById(R.id.button_password_activity_submit), findViewById(R.id.edittext_password_activity_password),
                findViewById(R.id.edittext_password_activity_confirmation), findViewById(R.id.framelayout_password_activity_progress));
        ((EditText) binding.currentPasswordInput).addTextChangedListener(new PasswordTextWatcher(this, 0));
        ((EditText) binding.newPasswordInput).addTextChangedListener(new PasswordTextWatcher(this, 1));
        ((EditText) binding.newPasswordInput).setOnEditorActionListener(new PasswordEditorActionListener(this, 0));
        binding.submitButton.setOnClickListener(new PasswordSubmitListener(this, 1));
        findViewById(R.id.button_password_activity_cancel).setOnClickListener(new PasswordSubmitListener(this, 0));
        // Progress covers the form from the start, and setLoading is the only method here that
        // hides it.
        binding.progressLayout.setVisibility(View.VISIBLE);
        (contentCall = SettingsApiHolder.getApi().getUpdateSecurityStatus()).enqueue(new PasswordRequestCallback(this, 0));
    }

    @Override
    protected void onDestroy() {
        // Each started request is cancelled; a field that was never set is null and is skipped.
        if (contentCall != null) {
            contentCall.cancel();
        }
        if (passwordCall != null) {
            passwordCall.cancel();
        }
        super.onDestroy();
    }

    public void showContent(AEContentDisplay display) {
        // display must not be null. The title and the rules come from its keys password.title and
        // password.rules.
        setToolbarTitle(display.getString("password.title"));
        ((android.widget.TextView) findViewById(R.id.textview_password_activity_rules)).setText(display.getString("password.rules"));
    }

    /** Submit is enabled once both fields are filled. */
    public static void validateInputs(PasswordActivity activity) {
        if (activity.binding == null) {
            return;
        }
        // Checks lengths only, so the two entries need not match here. Example: one character in
        // each field enables submit, and clearing either field disables it.
        activity.binding.submitButton.setEnabled(((EditText) activity.binding.currentPasswordInput).length() > 0
                && ((EditText) activity.binding.newPasswordInput).length() > 0);
    }

    public void setLoading(boolean loading) {
        if (binding != null) {
            binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            // Leaving the loading state enables submit even when a field is empty.
            binding.submitButton.setEnabled(!loading);
        }
    }

    /**
     * Setting empty text fires the attached text watchers, as any setText on an EditText does.
     */
    public void resetInputs() {
        if (binding != null) {
            ((EditText) binding.currentPasswordInput).setText("");
            ((EditText) binding.newPasswordInput).setText("");
        }
    }

    public void finishWithResult(boolean changed) {
        setResult(changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
