/*
 * Lets the user ask for a password reset by email: the field's focus and text listeners keep the
 * submit button in step with the field, and a tap reaches submit through ClickDispatcher 1. submit
 * marks an empty field, hides the keyboard and, only if the button is still enabled, sends the
 * request that TaskCallback 0 answers. The pending request is cancelled when the screen is
 * destroyed.
 */
package com.torretra.android.controller.base.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.model.requests.RequestUserPasswordReset;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import app.callback.LoginFocusListener;
import app.callback.LoginFragment;
import app.callback.LoginTextWatcher;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;
import compat.DrawableLoader;
import retrofit2.Call;

/**
 * Asks the backend to send a new password to the email given; the answer's "sent" dialog closes
 * the screen.
 */
public class ForgotPasswordActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int INIT_MARKER = 0;

    public AEEditText emailInput;
    public Button submitButton;
    public ProgressBar progressBar;
    public LinearLayout focusMagnet;
    public Call pendingCall;

    /** Enables the button only when every field holds some text. */
    public static void updateSubmitState(Button button, EditText... fields) {
        // Delegates to LoginFragment so this screen and the log-in form share one enabling rule.
        LoginFragment.updateSubmitState(button, fields);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailInput = findViewById(R.id.edittext_forgot_password_email);
        submitButton = findViewById(R.id.button_forgot_password_submit);
        progressBar = findViewById(R.id.progressbar_forgot_password);
        focusMagnet = findViewById(R.id.linearlayout_forgot_password_focus_magnet);
        // The same array goes to both listeners, so each re-checks the same set of fields when it
        // updates the button.
        EditText[] fields = {emailInput};
        emailInput.setOnFocusChangeListener(new LoginFocusListener(this, emailInput, submitButton, fields, 0));
        emailInput.addTextChangedListener(new LoginTextWatcher(this, emailInput, submitButton, fields, 0));
        submitButton.setOnClickListener(new ClickDispatcher(this, 1));
    }

    /** Only the exact empty string gets the error background. */
    public final void updateFieldBackground(EditText field) {
        if (field == null) return;
        // Text of only spaces counts as filled: "   " is not equal to "", so it keeps the normal
        // background.
        int background = field.getText().toString().equals("") ? R.drawable.edittext_login_background_error : R.drawable.edittext_login_background;
        field.setBackground(DrawableLoader.load(this, background));
    }

    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        // The button stays off while loading; afterwards it comes back only for a non-empty email,
        // so setLoading(false) with "a@b" enables it and with "" leaves it off.
        submitButton.setEnabled(!loading && !emailInput.getText().toString().equals(""));
    }

    /** An empty email is marked and nothing is sent. */
    public final void submit() {
        // Moving focus to the focus magnet takes it off the email field before the field is
        // checked.
        focusMagnet.requestFocus();
        updateFieldBackground(emailInput);
        updateSubmitState(submitButton, emailInput);
        hideKeyboard();
        // The button state just recomputed from the field is the gate: an empty email returns here
        // with nothing sent and no spinner shown.
        if (!submitButton.isEnabled()) return;
        setLoading(true);
        // The email is sent exactly as typed, without trimming.
        pendingCall = SettingsApiHolder.getApi().requestPasswordReset(new RequestUserPasswordReset(emailInput.getText().toString()));
        pendingCall.enqueue(new TaskCallback(this, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
