/*
 * Builds the login screen, checks its two text fields and sends the credentials to the login API.
 * onCreateView looks up each required view, stops with an exception if one is missing, and wraps
 * the views in the binding that the listener classes in this package read; it also attaches focus
 * and text listeners that recolour fields and gate the connect button, and may start a biometric
 * prompt. attemptLogin blocks double submission and hands the field values to requestLogin, which
 * shows the progress bar and enqueues the call. onDestroyView drops the binding and cancels any
 * pending call.
 */
package app.callback;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.network.SettingsApiHolder;
import app.transport.BiometricCipher;
import retrofit2.Call;
import compat.DrawableLoader;
import search.ui.ActionCallback;
import app.session.SessionManager;
import views.ViewFinder;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.model.api.login.ApiLogin;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class LoginFragment extends BaseFragment  {
    public static final int NO_FLAG = 0;

    // Enables the button only when every field holds some text.
    public static void updateSubmitState(Button button, EditText... fields) {
        // A null button makes the call a no-op, and a null field counts as empty. For example,
        // fields ("a", null) leave the button disabled, and the loop stops at the first empty
        // field. With no fields at all the button is enabled.
        if (button != null) {
            boolean isEnabledButton = true;
            for (EditText field : fields) {
                if ((field == null ? "" : field.getText().toString()).equals("")) {
                    isEnabledButton = false;
                    break;
                }
            }
            button.setEnabled(isEnabledButton);
        }
    }

    /**
     * Null before onCreateView and after onDestroyView. As used here, secondary is the connect
     * button, tertiary the password field, quaternary the username field, quinary the connect
     * frame, senary the focus layout, septenary the progress bar, nonary the forgot-password text,
     * and primary and octonary the root scroll view.
     */
    public SettingsApiHolder binding;
    /**
     * Set by requestLogin and checked first in attemptLogin, so a tap while it is true does
     * nothing.
     */
    public boolean loginInProgress = false;
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    public Call loginCall;
    public BiometricPrompt biometricPrompt;
    public BiometricCipher biometricHelper;

    /**
     * Sends whatever strings it gets, including empty ones; checking the fields is attemptLogin's
     * job.
     */
    public final void requestLogin(String username, String password) {
        loginInProgress = true;
        if (binding != null) {
            ((ProgressBar) binding.septenary).setVisibility(View.VISIBLE);
        }

        // Handed to ApiCallback together with this fragment; the response is handled there, not in
        // this method.
        ActionCallback actionCallback = new ActionCallback(this, 4);

        ApiLogin login = new ApiLogin(username, password);
        loginCall = SettingsApiHolder.getApi().loginWithCredentials(login);
        // enqueue returns at once and the result arrives later through ApiCallback mode 1.
        loginCall.enqueue(new ApiCallback(1, this, actionCallback));
    }

    /**
     * Order matters: focus moves to the focus layout first, so a field that loses focus runs its
     * focus listener and recolours itself. The button state is then recomputed from the current
     * text, and only an enabled button lets the request through.
     */
    public final void attemptLogin() {
        if (loginInProgress) return;
        if (binding != null) {
            ((LinearLayout) binding.senary).requestFocus();
            updateSubmitState((Button) binding.secondary, (AEEditText) binding.quaternary, (AEEditText) binding.tertiary);
        }
        hideKeyboard();
        if (binding != null) {
            // A disabled button means a field is empty, so nothing is sent; otherwise the button
            // is disabled to block repeat taps.
            if (!((Button) binding.secondary).isEnabled()) return;
            ((Button) binding.secondary).setEnabled(false);
        }
        // Without a binding both values are empty strings, and they are still passed to
        // requestLogin.
        String username = binding == null ? "" : ((AEEditText) binding.quaternary).getText().toString();
        String password = binding == null ? "" : ((AEEditText) binding.tertiary).getText().toString();
        requestLogin(username, password);
    }

    /**
     * Empty text gets the error background and any text the normal one; a null field is ignored.
     * requireContext throws if the fragment is not attached.
     */
    public final void updateFieldBackground(EditText field) {
        if (field == null) return;
        int background = field.getText().toString().equals("") ? R.drawable.edittext_login_background_error : R.drawable.edittext_login_background;
        field.setBackground(DrawableLoader.load(this.requireContext(), background));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below must succeed. id always holds the last id tried, so the exception at
        // the end names the first view that was missing.
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        int id = R.id.button_login_fragment_connect;
        Button buttonLoginFragmentConnect = (Button)ViewFinder.find(view, id);
        if (buttonLoginFragmentConnect != null) {
            id = R.id.edittext_login_fragment_password;
            AEEditText edittextLoginFragmentPassword = (AEEditText)ViewFinder.find(view, id);
            if (edittextLoginFragmentPassword != null) {
                id = R.id.edittext_login_fragment_username;
                AEEditText edittextLoginFragmentEmail = (AEEditText)ViewFinder.find(view, id);
                if (edittextLoginFragmentEmail != null) {
                    id = R.id.framelayout_login_fragment_connect;
                    FrameLayout framelayoutLoginFragmentConnect = (FrameLayout)ViewFinder.find(view, id);
                    if (framelayoutLoginFragmentConnect != null) {
                        id = R.id.linearlayout_login_fragment_focus_magnet;
                        LinearLayout linearlayoutLoginFragmentFocusMagnet = (LinearLayout)ViewFinder.find(view, id);
                        if (linearlayoutLoginFragmentFocusMagnet != null) {
                            id = R.id.progressbar_login_fragment;
                            ProgressBar progressbarLoginFragment = (ProgressBar)ViewFinder.find(view, id);
                            if (progressbarLoginFragment != null) {
                                // The inflated root itself is the scroll view, so it is cast
                                // without a lookup.
                                AEScrollView aeScrollView = (AEScrollView)view;
                                id = R.id.textview_login_fragment_forgot_password;
                                TextView textviewLoginFragmentForgotPassword = (TextView)ViewFinder.find(view, id);
                                if (textviewLoginFragmentForgotPassword != null) {
                                    binding = new SettingsApiHolder(aeScrollView, buttonLoginFragmentConnect, edittextLoginFragmentPassword, edittextLoginFragmentEmail, framelayoutLoginFragmentConnect, linearlayoutLoginFragmentFocusMagnet, progressbarLoginFragment, aeScrollView, textviewLoginFragmentForgotPassword, 8);
                                    EditText[] editTextArr = { edittextLoginFragmentEmail, edittextLoginFragmentPassword };
                                    // Focus listeners make each field check itself when it loses
                                    // focus, and the text watchers below do the same after every
                                    // edit; all of them recompute the connect button from the
                                    // username and password fields together.
                                    edittextLoginFragmentEmail.setOnFocusChangeListener(new LoginFocusListener(this, edittextLoginFragmentEmail, buttonLoginFragmentConnect, editTextArr, 1));
                                    AEEditText aEEditText = (AEEditText) binding.tertiary;
                                    Button button = (Button) binding.secondary;
                                    editTextArr = new EditText[]{(AEEditText) binding.quaternary, aEEditText};
                                    aEEditText.setOnFocusChangeListener(new LoginFocusListener(this, aEEditText, button, editTextArr, 1));
                                    aEEditText = (AEEditText) binding.quaternary;
                                    button = (Button) binding.secondary;
                                    editTextArr = new EditText[]{aEEditText, (AEEditText) binding.tertiary};
                                    // Later listeners read the views back through the binding;
                                    // they are the same objects that were just looked up.
                                    aEEditText.addTextChangedListener(new LoginTextWatcher(this, aEEditText, button, editTextArr, 1));
                                    aEEditText = (AEEditText) binding.tertiary;
                                    button = (Button) binding.secondary;
                                    EditText[]editTextArr2 = new EditText[]{(AEEditText) binding.quaternary, aEEditText};
                                    aEEditText.addTextChangedListener(new LoginTextWatcher(this, aEEditText, button, editTextArr2, 1));
                                    // One TaggedDelegate instance is shared by both text fields.
                                    TaggedDelegate editTextListener = new TaggedDelegate(this, 29);
                                    ((AEEditText) binding.quaternary).setOnAEEditTextListener(editTextListener);
                                    ((AEEditText) binding.tertiary).setOnAEEditTextListener(editTextListener);
                                    ((AEScrollView) binding.octonary).setChildToKeepVisible((FrameLayout) binding.quinary);
                                    // The biometric prompt delivers its callbacks on the
                                    // main-thread executor, so BiometricLoginCallback can update
                                    // views directly.
                                    Context requireContext = requireContext();
                                    Executor executor;
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        executor = ContextCompat.getMainExecutor(requireContext);
                                    } else {
                                        Handler handler = new Handler(requireContext.getMainLooper());
                                        executor = ContextCompat.getMainExecutor(requireContext);
                                    }
                                    BiometricLoginCallback callback = new BiometricLoginCallback(this);
                                    // The prompt is tied to this fragment and must exist before
                                    // authenticate is called below.
                                    biometricPrompt = new BiometricPrompt(this, executor, callback);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        biometricHelper = new BiometricCipher(this.getContext());
                                        // The prompt appears only when the device can authenticate
                                        // and the session setting under this key is enabled;
                                        // otherwise the user logs in by typing.
                                        if (biometricHelper.canAuthenticate() && SessionManager.isEnabled("HeMhPkRpUrWuZw3")) {
                                            BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                                            promptBuilder.setTitle(getResources().getString(R.string.biometric_title_biometric_dailog));
                                            promptBuilder.setSubtitle(getResources().getString(R.string.biometric_subtitle_biometric_dailog_load));
                                            promptBuilder.setNegativeButtonText(getResources().getString(R.string.select_phone_number_bottom_sheet_cancel));
                                            BiometricPrompt.PromptInfo promptInfo = promptBuilder.build();

                                            // A decrypt-mode cipher wrapped in a CryptoObject ties
                                            // the prompt to the stored key, so a successful
                                            // authentication unlocks that cipher for the callback.
                                            // If the key cannot be loaded, the cipher cannot be
                                            // built, or it comes back null, the error is logged,
                                            // no prompt appears, and the screen still works by
                                            // typing.
                                            try {
                                                try {
                                                    Key key = biometricHelper.loadKey();
                                                    Cipher cipher = biometricHelper.createCipher(Cipher.DECRYPT_MODE, key);
                                                    if (cipher != null) {
                                                        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
                                                    }
                                                } catch (UnrecoverableKeyException | KeyStoreException | CertificateException | IOException e1) {
                                                    Log.e("LoginFragment", e1.getMessage(), e1);
                                                }
                                            } catch (NoSuchPaddingException | NoSuchAlgorithmException e2) {
                                                Log.e("LoginFragment", e2.getMessage(), e2);
                                            }
                                        }
                                    }
                                    // Returns the binding's root, the same scroll view that was
                                    // inflated above.
                                    return (AEScrollView) binding.primary;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is missing; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // With binding cleared, requestLogin and attemptLogin still run but skip every view step.
        super.onDestroyView();
        binding = null;

        // Cancels a request still in flight when the view is torn down, then drops the reference.
        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }
    }

    /**
     * Runs after onCreateView has either set binding or thrown, so binding is read here without a
     * null check.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.secondary).setOnClickListener(new LoginClickListener(this, 0));
        ((TextView) binding.nonary).setOnClickListener(new LoginClickListener(this, 1));
    }
}
