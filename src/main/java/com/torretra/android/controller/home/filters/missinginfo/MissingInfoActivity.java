/*
 * Loads which profile fields are missing, shows only those, and enables submit once each shown
 * field is filled. load() issues the request and is called from onCreate and from retryListener,
 * so a failed load can run again. showMissingInfo stores the result, and onInputChanged does
 * nothing until that result exists. Text watchers tagged 0 and 1 sit on the birthday and phone
 * fields, and clicks go through tagged click listeners. onActivityResult finishes with RESULT_OK
 * only when request 12 returns RESULT_OK.
 */
package com.torretra.android.controller.home.filters.missinginfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.base.BaseActivity;
import app.dialog.MissingInfoClickListener;
import app.dialog.MissingInfoResponseCallback;
import app.dialog.MissingInfoTextWatcher;
import app.network.ResultCallback;
import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.model.api.missinginfo.ApiMissingInfo;
import com.torretra.android.model.api.missinginfo.ApiPhoneCountry;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestUpdateMissingInfo;

import retrofit2.Call;

/**
 * Gate 365: asks for what the profile lacks (birth date, phone). Submit sends updateMissingInfo
 * and opens PhoneValidationActivity (request 12); its RESULT_OK closes this screen with RESULT_OK.
 */
public class MissingInfoActivity extends BaseActivity {
    /** A value picked beside the phone number: its extension. */
    public static final class SelectedItem {
        /**
         * Starts as an empty string rather than null.
         */
        public String value = "";
    }

    public MissingInfoBinding binding;
    public ApiMissingInfo missingInfo;
    public ApiPhoneCountry selectedCountry;
    public SelectedItem selectedItem;
    public RequestUpdateMissingInfo updateRequest;
    public Call loadCall;
    public Call updateCall;
    /**
     * Created once with tag 1 and reused for every update, while load() creates a new callback for
     * each load.
     */
    public final MissingInfoResponseCallback updateCallback = new MissingInfoResponseCallback(this, 1);
    /** Loads the form again once its load error is read. */
    public final ResultCallback retryListener = new ResultCallback() {
        @Override
        public void close() {
            load();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_info);
        // The binding must exist before load() runs, because load() shows binding.loadingView.
        binding = new MissingInfoBinding(findViewById(android.R.id.content));
        binding.birthdayField.setOnClickListener(new MissingInfoClickListener(this, 2));
        binding.phoneCountryField.setOnClickListener(new MissingInfoClickListener(this, 3));
        binding.submitButton.setOnClickListener(new MissingInfoClickListener(this, 1));
        findViewById(R.id.button_missing_info_activity_close).setOnClickListener(new MissingInfoClickListener(this, 0));
        binding.birthdayField.addTextChangedListener(new MissingInfoTextWatcher(this, 0));
        ((EditText) binding.phoneNumberField).addTextChangedListener(new MissingInfoTextWatcher(this, 1));
        load();
    }

    public void load() {
        // Each call replaces loadCall, so only the latest load request stays referenced.
        binding.loadingView.setVisibility(View.VISIBLE);
        (loadCall = SettingsApiHolder.getApi().getMissingInfo()).enqueue(new MissingInfoResponseCallback(this, 0));
    }

    public void showMissingInfo(ApiMissingInfo info, AEContentDisplay display) {
        missingInfo = info;
        // A null info is still stored, which makes onInputChanged return early and leaves the
        // submit button as it was.
        if (info == null) {
            return;
        }
        setToolbarTitle(getString(R.string.missing_info_title));
        binding.birthdayField.setVisibility(info.isBirthdateDisplay() ? View.VISIBLE : View.GONE);
        // Phone type, country and number are always shown or hidden together.
        int phone = info.isPhoneDisplay() ? View.VISIBLE : View.GONE;
        binding.phoneTypeSpinner.setVisibility(phone);
        binding.phoneCountryField.setVisibility(phone);
        binding.phoneNumberField.setVisibility(phone);
        ((Spinner) binding.phoneTypeSpinner).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, info.getPhoneTypes()));
        // The first country is preselected. A null country shows empty text and keeps submit
        // disabled while the phone fields are visible.
        selectedCountry = info.getFirstCountry();
        binding.phoneCountryField.setText(selectedCountry == null ? "" : selectedCountry.toString());
        // Re-checks submit against the fields that are now visible.
        onInputChanged(this);
    }

    /** Submit is enabled once every field shown is filled. */
    public static void onInputChanged(MissingInfoActivity activity) {
        MissingInfoBinding binding = activity.binding;
        if (binding == null || activity.missingInfo == null) {
            return;
        }
        // A hidden field counts as filled. Example: with the birth date hidden and the phone
        // shown, a chosen country and the typed text "5" give true && true, so submit is enabled.
        boolean birthday = !activity.missingInfo.isBirthdateDisplay() || binding.birthdayField.length() > 0;
        boolean phone = !activity.missingInfo.isPhoneDisplay()
                || (activity.selectedCountry != null && ((EditText) binding.phoneNumberField).length() > 0);
        binding.submitButton.setEnabled(birthday && phone);
    }

    public void setLoading(boolean loading) {
        binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Ending loading enables submit even when a shown field is still empty.
        binding.submitButton.setEnabled(!loading);
    }

    public void close(boolean completed) {
        setResult(completed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a validation that did not return RESULT_OK, leaves this
        // screen open.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            close(true);
        }
    }
}
