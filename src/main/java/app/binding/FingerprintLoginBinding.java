/*
 * Holds the fingerprint enrolment form's views as final fields set once by the constructor.
 * Nothing here looks them up or checks them for null, so callers must pass views they have already
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * The fingerprint enrolment form: email, password, its button and the progress bar.
 */
public final class FingerprintLoginBinding {
    public final View root;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final Button submitButton;
    public final ProgressBar progressBar;

    public FingerprintLoginBinding(View root, EditText emailInput, EditText passwordInput, Button submitButton, ProgressBar progressBar) {
        this.root = root;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }
}
