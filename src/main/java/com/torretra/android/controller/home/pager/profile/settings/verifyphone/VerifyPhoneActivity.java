package com.torretra.android.controller.home.pager.profile.settings.verifyphone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorDialog;

import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import app.ride.RideClickHandler;
import app.verifyphone.VerifyPhoneCallback;
import password.ui.PasswordEditorActionListener;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEEditText;

import retrofit2.Call;

/**
 * Verifies a phone from the settings (EXTRA_PHONE_ID): loads its texts, sends the SMS code
 * (VerifyPhoneCallback 0 then 1), and validates the code typed (RideClickHandler 7,
 * VerifyPhoneCallback 2), which closes the screen.
 */
public class VerifyPhoneActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int requestCode = 41;

    /** Slots: primary the message, secondary the validate button, quaternary the code field, septenary the send progress, octonary the validate progress. */
    public SettingsApiHolder binding;
    public int phoneNumber;
    public int userId;
    public Call contentCall;
    public Call sendCodeCall;
    public Call verifyCall;
    public final VerifyPhoneCallback sendCodeCallback = new VerifyPhoneCallback(this, 1);
    public final VerifyPhoneCallback verifyCallback = new VerifyPhoneCallback(this, 2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        binding = new SettingsApiHolder(findViewById(R.id.textview_verify_phone_activity_message), findViewById(R.id.button_verify_phone_activity_validate),
                null, findViewById(R.id.edittext_verify_phone_activity_code), null, findViewById(R.id.linearlayout_verify_phone_activity),
                findViewById(R.id.progressbar_verify_phone_activity_send), findViewById(R.id.progressbar_verify_phone_activity_validate), null, 0);
        phoneNumber = userId = getIntent().getIntExtra("EXTRA_PHONE_ID", -1);
        ((View) binding.secondary).setOnClickListener(new RideClickHandler(this, 7));
        ((AEEditText) binding.quaternary).setOnEditorActionListener(new PasswordEditorActionListener(this, 1));
        showSendProgress(true);
        (contentCall = SettingsApiHolder.getApi().checkPhoneVerifyCodeStatus()).enqueue(new VerifyPhoneCallback(this, 0));
    }

    public void showSendProgress(boolean shown) {
        ((View) binding.septenary).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void showValidateProgress(boolean shown) {
        ((View) binding.octonary).setVisibility(shown ? View.VISIBLE : View.GONE);
        ((View) binding.secondary).setEnabled(!shown);
    }

    public void showLoading(boolean shown) {
        showValidateProgress(shown);
    }

    /** The code could not be sent: the message is cleared and the error shown. */
    public static void onSendCodeFailed(VerifyPhoneActivity activity) {
        ((TextView) activity.binding.primary).setText("");
        new ErrorDialog().show(activity, null);
    }
}
