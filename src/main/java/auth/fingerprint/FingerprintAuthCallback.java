/*
 * Adapts FingerprintManager authentication callbacks to the object held in callback. Errors go
 * straight to its d_2 target. Failures and help messages are written onto the y_2 object reached
 * through a Reference, and only while that reference is still set. On success the platform crypto
 * object is unwrapped and handed on inside MainBinding.
 */
package auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.appcompat.app.a1_2;
import androidx.biometric.d_2;
import androidx.biometric.r_2;
import androidx.biometric.s_2;
import androidx.biometric.u_2;
import androidx.biometric.w_2;
import androidx.biometric.y_2;
import androidx.lifecycle.c0_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import crypto.MainBinding;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final u_2 callback;

    public FingerprintAuthCallback(u_2 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ((d_2) ((r_2) this.callback.a).c).a(i, charSequence);
    }

    @Override
    public final void onAuthenticationFailed() {
        // If the Reference has been cleared, nothing is reported. Failures are also dropped unless
        // the k flag is set.
        Reference viewModelRef = ((w_2) (d_2) ((r_2) this.callback.a).c).a;
        if (viewModelRef.get() != null && ((y_2) viewModelRef.get()).k) {
            y_2 viewModel = (y_2) viewModelRef.get();
            // r is created on the first reported failure, and later failures reuse it.
            if (viewModel.r == null) {
                viewModel.r = new c0_2();
            }
            y_2.i(viewModel.r, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        Reference viewModelRef = ((w_2) (d_2) ((r_2) this.callback.a).c).a;
        if (viewModelRef.get() != null) {
            y_2 viewModel = (y_2) viewModelRef.get();
            if (viewModel.q == null) {
                viewModel.q = new c0_2();
            }
            y_2.i(viewModel.q, charSequence);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        u_2 callback = this.callback;
        a1_2 result = new a1_2(RideHost.unwrapCryptoObject(RideHost.getCryptoObject(authenticationResult)), 13);
        // getClass() throws NullPointerException here if callback is null, before any result is
        // delivered.
        callback.getClass();
        FingerprintCryptoObject cryptoObject = (FingerprintCryptoObject) result.m;
        MainBinding wrappedCrypto = null;
        // Only one primitive is wrapped, checked in the order cipher, signature, mac. If none is
        // present, or there is no crypto object, wrappedCrypto stays null and success is still
        // reported.
        if (cryptoObject != null) {
            Cipher cipher = cryptoObject.cipher;
            if (cipher != null) {
                wrappedCrypto = new MainBinding(cipher);
            } else {
                Signature signature = cryptoObject.signature;
                if (signature != null) {
                    wrappedCrypto = new MainBinding(signature);
                } else {
                    Mac mac = cryptoObject.mac;
                    if (mac != null) {
                        wrappedCrypto = new MainBinding(mac);
                    }
                }
            }
        }
        s_2 authResult = new s_2(wrappedCrypto, 2);
        ((d_2) ((r_2) callback.a).c).b(authResult);
    }
}
