/*
 * One editor-action listener shared by four screens, with mode choosing how target is cast and
 * handled. The password and verify-phone screens press their button, the place search returns the
 * typed name, and AEEditText gives up focus and hides the keyboard. Every branch acts only on
 * IME_ACTION_DONE, and onEditorAction always returns false, so the action is never reported as
 * consumed.
 */
package password.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torretra.android.controller.home.filters.password.PasswordActivity;
import com.torretra.android.controller.home.pager.profile.settings.verifyphone.VerifyPhoneActivity;
import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;
import com.torretra.android.controller.view.AEEditText;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * mode must match target's type: 0 is PasswordActivity, 1 is VerifyPhoneActivity, 2 is
     * SearchPlacesActivity, and any other value is AEEditText. A mismatch throws
     * ClassCastException on the first editor action.
     */
    public PasswordEditorActionListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.mode) {
            case 0:
                PasswordActivity passwordActivity = (PasswordActivity) target;
                // Done submits through the same click path as the button,
                // and only while the button is enabled.
                if(actionId == EditorInfo.IME_ACTION_DONE && passwordActivity.binding != null && (((Button) passwordActivity.binding.submitButton)).isEnabled()) {
                    ((Button)passwordActivity.binding.submitButton).callOnClick();
                }

                break;
            case 1:
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) target;
                // Same rule as mode 0, applied to the secondary button.
                if(actionId == EditorInfo.IME_ACTION_DONE && verifyPhoneActivity.binding != null && (((Button)verifyPhoneActivity.binding.secondary)).isEnabled()) {
                    ((Button)verifyPhoneActivity.binding.secondary).callOnClick();
                }

                break;
            case 2:
                SearchPlacesActivity searchPlacesActivity = (SearchPlacesActivity) target;
                // Finishes with RESULT_OK and the typed place name. The name is empty if the
                // binding is gone.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    // A new Intent carries only this one extra back to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_PLACE_NAME", searchPlacesActivity.binding == null ? "" : (((EditText)searchPlacesActivity.binding.p)).getText().toString());
                    searchPlacesActivity.setResult(Activity.RESULT_OK, intent);
                    searchPlacesActivity.finish();
                }

                break;
            default:
                AEEditText aeEditText = (AEEditText) target;
                // Without a containerProvider, Done does nothing in this mode.
                if(aeEditText.containerProvider != null && actionId == EditorInfo.IME_ACTION_DONE) {
                    // Focus moves to the container first, so this field loses focus before the
                    // keyboard is hidden and the provider refreshes.
                    View v = aeEditText.containerProvider.getContainer();
                    if(v != null) {
                        v.requestFocus();
                    }

                    Context context = aeEditText.getContext();
                    if(context != null) {
                        // input_method is the system service name for InputMethodManager. Hiding
                        // uses this field's window token with flags 0.
                        InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
                        if(imm != null) {
                            imm.hideSoftInputFromWindow(aeEditText.getWindowToken(), 0);
                        }
                    }

                    aeEditText.containerProvider.refresh();
                }

                break;
        }

        return false;
    }
}
