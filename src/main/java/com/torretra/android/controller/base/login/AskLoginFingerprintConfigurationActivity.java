/*
 * Runs fingerprint enrolment: onCreate inflates the log-in form, reads whether it was opened from
 * the settings, and prepares a BiometricCipher and a BiometricPrompt. The submit button hands
 * control to ClickDispatcher 0, and a successful fingerprint closes the screen with RESULT_OK. A
 * request held in pendingCall is cancelled when the screen is destroyed.
 */
package com.torretra.android.controller.base.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.torretra.android.R;

import app.base.BaseActivity;
import app.binding.FingerprintLoginBinding;
import app.callback.ClickDispatcher;
import app.transport.BiometricCipher;
import retrofit2.Call;

/**
 * Fingerprint enrolment: the user logs in again, then confirms with a finger so that the
 * credentials can be kept under the key of BiometricCipher. Started from the settings, it is
 * told so by the extra FromSettings.
 */
public class AskLoginFingerprintConfigurationActivity extends BaseActivity {
    public FingerprintLoginBinding binding;
    /**
     * Cancelled in onDestroy when set, so the log-in request does not keep running after the
     * screen is gone.
     */
    public Call pendingCall;
    public BiometricCipher biometricCipher;
    public BiometricPrompt biometricPrompt;
    public boolean fromSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ask_login_fingerprint, null);
        binding = new FingerprintLoginBinding(root, root.findViewById(R.id.edittext_ask_login_fingerprint_email),
                root.findViewById(R.id.edittext_ask_login_fingerprint_password),
                root.findViewById(R.id.button_ask_login_fingerprint_submit),
                root.findViewById(R.id.progressbar_ask_login_fingerprint));
        setContentView(root);
        // Absent extra reads as false, as when the screen is not started from the settings.
        fromSettings = getIntent().getBooleanExtra("FromSettings", false);
        biometricCipher = new BiometricCipher(this);
        // The main executor runs the callback on the main thread, so finishing the activity from
        // it is allowed; only success is overridden, so a failed or cancelled fingerprint leaves
        // the screen open.
        biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                setResult(RESULT_OK);
                finish();
            }
        });
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }
}
