/*
 * Keeps an AES key in the Android key store that works only after the user authenticates, and
 * builds CBC ciphers from it for biometric-gated encryption and decryption. The constructor
 * creates the key if it is missing, loadKey fetches it and caches the key store, and createCipher
 * initialises a cipher with it. Encryption saves the generated IV to shared preferences as text
 * and decryption reads it back through loadIv, so a cipher in encrypt mode must be created before
 * one in decrypt mode can work. When the key is permanently invalidated, invalidateKey deletes and
 * regenerates it and resets stored preference values.
 */
package app.transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.biometric.BiometricManager;

import com.torretra.android.AEApplication;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;


public final class BiometricCipher {

    public final Context mContext;
    /**
     * Set by loadKey or ensureKey; invalidateKey needs one of them to have run first.
     */
    public KeyStore mKeyStore;
    private static final String AEKEY = "";
    private static final String IEKEY = "";

    public BiometricCipher(Context context) {
        mContext = context;
        // KeyGenParameterSpec exists only from API 23, so older devices get no key here.
        if (Build.VERSION.SDK_INT >= 23) {
            ensureKey(false);
        }
    }

    /**
     * Checks if the device is able to support biometric authentication.
     * (It may not have biometric authentication related hardware or biometric authentication is
     * currently unavailable or whether user is not enrolled for any Biometric authentication)
     *
     * @return true if biometric authentication is available, false otherwise.
     */
    public boolean canAuthenticate() {
        // Only BIOMETRIC_SUCCESS yields true; any status not listed below also leaves it false.
        boolean canAuthenticate = false;
        BiometricManager biometricManager = BiometricManager.from(mContext);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("AMIGO_EXPRESS", "App can authenticate using biometrics.");
                canAuthenticate = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("AMIGO_EXPRESS", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("AMIGO_EXPRESS", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("AMIGO_EXPRESS", "The user hasn't associated "
                        + "any biometric credentials with their account.");
                break;
        }
        return canAuthenticate;
    }

    /**
     * Initialize the {@link Cipher} instance with the key created in the
     * {@link #ensureKey(boolean)} method.
     *
     * @return {@code Cipher} instance.
     */
    public Cipher createCipher(final int opMode, Key key)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The transformation must match the block mode and padding the key was generated with in
        // ensureKey.
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        if (key == null) return null;

        try {
            // In encrypt mode the key store picks a random IV, which must be kept for later
            // decryption.
            if (opMode == Cipher.ENCRYPT_MODE) {
                cipher.init(opMode, key);
                byte[] iv = cipher.getIV();
                SharedPreferences sharedPreferences = mContext.getSharedPreferences(IEKEY, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Arrays.toString produces text such as "[12, -3, 7]", the format loadIv parses
                // back.
                editor.putString(IEKEY, Arrays.toString(iv));
                // commit writes synchronously, so the IV is stored before the cipher is returned.
                editor.commit();
            } else {
                // Decryption depends on an IV saved by an earlier call in encrypt mode with this
                // key.
                byte[] iv = loadIv();
                cipher.init(opMode, key, new IvParameterSpec(iv));
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                invalidateKey();
            } catch (KeyStoreException ex) {
                Log.e("BiometricPromptHelper", ex.getMessage(), ex);
            }
            return null;
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            // Other init failures are only logged and the cipher object is still returned.
            Log.e("BiometricPromptHelper", e.getMessage(), e);
        }

        return cipher;
    }

    /**
     * Rebuilds the IV from its stored text, or returns null when none has been saved.
     */
    public byte[] loadIv() {
        // see if ENCRYPTION IV has been saved.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(IEKEY, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            String iv = sharedPreferences.getString(IEKEY, null);
            if (iv != null) {
                // Strips the brackets, so "[1, -2, 3]" becomes "1, -2, 3" and splits into the
                // bytes 1, -2 and 3.
                iv = iv.substring(1, iv.length() - 1);
                String[] startArr = iv.split(", ");
                byte[] retArr = new byte[startArr.length];
                for (int i = 0; i < startArr.length; i++) {
                    retArr[i] = Byte.parseByte(startArr[i]);
                }
                return retArr;
            }
        }
        return null;
    }

    /**
     * Load existing key from the android key store
     */
    public Key loadKey()
            throws IOException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        mKeyStore = keyStore;
        // The key store must be loaded before entries can be read.
        keyStore.load(null);
        // KeyStore.getKey returns null when the alias is absent, which createCipher then turns
        // into a null cipher.
        return mKeyStore.getKey(AEKEY, null);
    }

    /**
     * Generate or regenerate the crypto key
     */
    public void ensureKey(final boolean overwrite) {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            mKeyStore.load(null);
            // An existing key is kept unless overwrite is true; a missing key is always generated.
            boolean recreate = !mKeyStore.containsAlias(AEKEY) || overwrite;
            if (recreate) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(AEKEY, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build());
                keyGenerator.generateKey();
            }
        } catch (Throwable ignored) {
        }
    }

    public void invalidateKey() throws KeyStoreException {
        // Removes the unusable key before a fresh one is generated.
        mKeyStore.deleteEntry(AEKEY);
        if (Build.VERSION.SDK_INT >= 23) {
            ensureKey(true);
        }

        // apply writes asynchronously, unlike the commit used below.
        AEApplication.a().getSharedPreferences("wp0U4V6B4KI4OfIyywm8", Context.MODE_PRIVATE).edit().putString("", "").apply();

        Context appContext = AEApplication.a();
        SharedPreferences preferences = null;
        // If this context is null, the second preference reset is skipped.
        if (appContext != null) {
            preferences = appContext.getSharedPreferences("", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.putBoolean("", false);
            editor.commit();
        }
    }
}
