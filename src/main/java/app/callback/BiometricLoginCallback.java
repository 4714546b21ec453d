package app.callback;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import app.session.SessionManager;

/**
 * Fingerprint log in: the confirmed finger unlocks the cipher that decrypts the credentials kept
 * at enrolment (under the blank key of BiometricCipher), which are then sent like typed ones.
 */
public final class BiometricLoginCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginFragment fragment;

    public BiometricLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        String stored = SessionManager.getString("");
        if (stored.isEmpty() || result.getCryptoObject() == null) {
            return;
        }
        try {
            String[] credentials = new String(result.getCryptoObject().getCipher().doFinal(Base64.decode(stored, Base64.DEFAULT)), "UTF-8").split("\n", 2);
            if (credentials.length == 2) {
                fragment.requestLogin(credentials[0], credentials[1]);
            }
        } catch (Exception e) {
            Log.e("LoginFragment", e.getMessage(), e);
        }
    }
}
