/*
 * Reuses the phone validation layout to take a new phone number. The number is submitted together
 * with the birth date, country and phone type copied from this screen's intent extras. onCreate
 * shows the current phone, turns the code field into a phone input and hides the retry button.
 * Submit goes through a click dispatcher tagged 8, and the response goes to an ApiCallback tagged
 * 5.
 */
package com.torretra.android.controller.home.filters.missinginfo;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import app.base.BaseActivity;
import app.callback.ApiCallback;
import app.callback.ClickDispatcher;
import app.callback.TaggedDelegate;
import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.requests.RequestUpdateMissingInfo;

import org.parceler.Parcels;

import retrofit2.Call;

/**
 * Another phone number for the SMS code: submit (ClickDispatcher 8) sends updateMissingInfo with
 * the extras of the validation screen (ApiCallback 5); the alert's OK returns result 1500 with
 * EXTRA_NEW_PHONE.
 */
public class PhoneValidationRetryActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    public PhoneValidationBinding binding;
    public boolean loading;
    public Phone phone;
    public Call updateCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_validation);
        binding = new PhoneValidationBinding(findViewById(android.R.id.content));
        phone = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_PHONE"));
        binding.phoneText.setText(phone == null ? "" : phone.getFormattedString());
        binding.codeField.setHint(R.string.missing_info_phone);
        // Switches the field from code entry to a phone keypad, because the same view holds the
        // new number here.
        binding.codeField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.codeField.setOnAEEditTextListener(new TaggedDelegate(this, 2));
        binding.retryButton.setVisibility(View.GONE);
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 8));
    }

    public void submit() {
        // The flag stops a second tap from sending a duplicate request while one is pending.
        if (loading) {
            return;
        }
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // The field's text is sent without a check, so an empty field still sends a request; a
        // missing EXTRA_COUNTRY_ID becomes -1.
        RequestUpdateMissingInfo request = new RequestUpdateMissingInfo(getIntent().getStringExtra("EXTRA_BIRTHDATE"),
                binding.codeField.getText().toString(), getIntent().getIntExtra("EXTRA_COUNTRY_ID", -1),
                getIntent().getStringExtra("EXTRA_PHONE_TYPE"), "");
        (updateCall = SettingsApiHolder.getApi().updateMissingInfo(request)).enqueue(new ApiCallback(5, this, null));
    }
}
