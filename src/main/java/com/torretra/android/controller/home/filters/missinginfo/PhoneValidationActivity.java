/*
 * Sends an SMS code to a phone and posts the typed code back for verification. onCreate reads the
 * phone and the profile values from the intent. With no phone it first fetches the settings and
 * picks the first unverified phone; otherwise it sends the code directly. sendCode is therefore
 * the one place that shows the number and issues the send request. Submit and retry are served by
 * tagged click listeners, and the verify response goes to an ApiCallback tagged 4. A phone
 * returned by the retry screen replaces the current one and triggers a new code.
 */
package com.torretra.android.controller.home.filters.missinginfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ErrorDialog;

import app.base.BaseActivity;
import app.callback.ApiCallback;
import app.callback.TaggedDelegate;
import app.dialog.PhoneValidationClickListener;
import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.requests.RequestPhoneSendCode;
import com.torretra.android.model.requests.RequestPhoneVerifyCode;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Gate 366 and the step after the missing info: a code is sent by SMS to the phone (EXTRA_PHONE, or
 * the first unverified one of the settings); submitting it
 * (confirmPhoneVerifyCode, ApiCallback 4) closes with RESULT_OK. Retry opens
 * PhoneValidationRetryActivity (request 1100), whose result 1500 brings a new phone.
 */
public class PhoneValidationActivity extends BaseActivity {
    public PhoneValidationBinding binding;
    public Phone phone;
    public String birthday;
    /**
     * -1 when EXTRA_COUNTRY_ID is absent.
     */
    public int countryId;
    public String phoneType;
    public Call sendCall;
    public Call validationCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_validation);
        binding = new PhoneValidationBinding(findViewById(android.R.id.content));
        phone = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_PHONE"));
        birthday = getIntent().getStringExtra("EXTRA_BIRTHDATE");
        countryId = getIntent().getIntExtra("EXTRA_COUNTRY_ID", -1);
        phoneType = getIntent().getStringExtra("EXTRA_PHONE_TYPE");
        binding.codeField.setHint(R.string.phone_validation_code);
        binding.codeField.setOnAEEditTextListener(new TaggedDelegate(this, 1));
        binding.submitButton.setOnClickListener(new PhoneValidationClickListener(this, 0));
        binding.retryButton.setOnClickListener(new PhoneValidationClickListener(this, 1));
        if (phone == null) {
            loadPhone();
        } else {
            sendCode();
        }
    }

    /** Opened by gate 366 without a phone: the first unverified phone of the settings gets the code. */
    public void loadPhone() {
        // Both a thrown failure and an error body are shown in an error dialog.
        SettingsApiHolder.getApi().getSettings().enqueue(new BaseApiCallback(true) {
            @Override
            public void handleFailure(Call call, Throwable t) {
                new ErrorDialog(t).show(PhoneValidationActivity.this, null);
            }

            @Override
            public void handleSuccessBody(Response response, Object body) {
                ApiSettings settings = (ApiSettings) ((ApiNestedResponse) body).getApiNestedObjectAttributes();
                // Without settings, without phones, or without any unverified phone, nothing is
                // sent and no message is shown.
                if (settings != null && settings.getPhones() != null && !settings.getPhones().getUnverifiedPhones().isEmpty()) {
                    phone = settings.getPhones().getUnverifiedPhones().get(0);
                    sendCode();
                }
            }

            @Override
            public void handleErrorBody(Response response, AEBaseResponse errorBody) {
                new ErrorDialog(response, errorBody).show(PhoneValidationActivity.this, null);
            }
        });
    }

    /** Sends the SMS code to the current phone. */
    public void sendCode() {
        // The text is set before the null check, so a missing phone shows an empty number.
        binding.phoneText.setText(phone == null ? "" : phone.getFormattedString());
        if (phone == null) {
            return;
        }
        (sendCall = SettingsApiHolder.getApi().sendPhoneValidationCode(new RequestPhoneSendCode(phone.getRealId()))).enqueue(new BaseApiCallback(true) {
            @Override
            public void handleFailure(Call call, Throwable t) {
                new ErrorDialog(t).show(PhoneValidationActivity.this, null);
            }

            // A successful send changes nothing on screen; the user types the code that arrives by
            // SMS.
            @Override
            public void handleSuccessBody(Response response, Object body) {
            }

            @Override
            public void handleErrorBody(Response response, AEBaseResponse errorBody) {
                new ErrorDialog(response, errorBody).show(PhoneValidationActivity.this, null);
            }
        });
    }

    public void submit() {
        submitValidation();
    }

    public void submitValidation() {
        if (phone == null) {
            return;
        }
        // Input that is not an integer, such as an empty field or "12a", is sent as -1. "0042"
        // parses to 42, so leading zeros are lost.
        int code = -1;
        try {
            code = Integer.parseInt(binding.codeField.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        // Progress shows and submit stays disabled until stopLoading reverses both.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(false);
        (validationCall = SettingsApiHolder.getApi().confirmPhoneVerifyCode(new RequestPhoneVerifyCode(phone.getRealId(), code)))
                .enqueue(new ApiCallback(4, this, null));
    }

    public void stopLoading() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.submitButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the retry screen's custom result 1500 with data counts. A cancelled retry keeps the
        // current phone and sends no new code.
        if (requestCode == 1100 && resultCode == 1500 && data != null) {
            phone = Parcels.unwrap(data.getParcelableExtra("EXTRA_NEW_PHONE"));
            sendCode();
        }
    }
}
