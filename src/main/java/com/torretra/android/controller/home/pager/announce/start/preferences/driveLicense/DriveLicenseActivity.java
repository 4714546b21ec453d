package com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.binding.DriveLicenseBinding;
import app.driverlicense.DriveLicenseChoice;
import app.driverlicense.DriveLicenseClickListener;
import app.driverlicense.DriveLicenseResponseHandler;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.countries.Country;
import com.torretra.android.model.api.countries.State;

import retrofit2.Call;

/**
 * The driver's licence form that the announce asks for before its preferences are saved (request
 * 199): the form's texts, then the countries, load from the backend; Next saves the licence and
 * closes with RESULT_OK.
 */
public class DriveLicenseActivity extends BaseActivity {

    public DriveLicenseBinding binding;
    /** The countries, with their states. */
    public ArrayList<Country> items;
    public Country selectedCountry;
    public State selectedState;
    public final ArrayList<DriveLicenseChoice> drivingYearsOptions = new ArrayList<>();
    public DriveLicenseChoice selectedDrivingYears;
    /** Set from the licence number's entry listener: whether the number is complete. */
    public boolean hidden;
    public Call loadCall, addLicenseCall;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_drive_license);
        binding = new DriveLicenseBinding((AEViewProgressContainer) findViewById(R.id.aeviewprogresscontainer_drive_license),
                (TextView) findViewById(R.id.textview_drive_license_country), (TextView) findViewById(R.id.textview_drive_license_state),
                (TextView) findViewById(R.id.textview_drive_license_years), (TextView) findViewById(R.id.textview_drive_license_state_label),
                (TextView) findViewById(R.id.textview_drive_license_number_label), (TextView) findViewById(R.id.textview_drive_license_years_label),
                (EditText) findViewById(R.id.edittext_drive_license_number), (AEViewProgressContainer) findViewById(R.id.aeviewprogresscontainer_drive_license_next),
                (Button) findViewById(R.id.button_drive_license_next), (Button) findViewById(R.id.button_drive_license_cancel));
        String[] labels = getResources().getStringArray(R.array.drive_license_years);
        for (int i = 0; i < labels.length; i++) {
            DriveLicenseChoice choice = new DriveLicenseChoice();
            choice.id = i;
            choice.label = labels[i];
            drivingYearsOptions.add(choice);
        }
        binding.countryField.setOnClickListener(new DriveLicenseClickListener(this, 0));
        binding.stateField.setOnClickListener(new DriveLicenseClickListener(this, 1));
        binding.drivingYearsField.setOnClickListener(new DriveLicenseClickListener(this, 2));
        binding.nextButton.setOnClickListener(new DriveLicenseClickListener(this, 3));
        binding.cancelButton.setOnClickListener(new DriveLicenseClickListener(this, 4));
        binding.licenseNumberInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateViews(); }
        });
        binding.rootContainer.setIsLoading(true);
        updateViews();
        loadCall = SettingsApiHolder.getApi().fetchDriverLicenceForm();
        loadCall.enqueue(new DriveLicenseResponseHandler(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadCall != null) loadCall.cancel();
        if (addLicenseCall != null) addLicenseCall.cancel();
    }

    /** Shows the choices made, the state picker once the country has states, and enables Next when the form is complete. */
    public final void updateViews() {
        if (binding == null) return;
        binding.countryField.setText(selectedCountry == null ? "" : selectedCountry.getName());
        binding.stateField.setText(selectedState == null ? "" : selectedState.getName());
        binding.drivingYearsField.setText(selectedDrivingYears == null ? "" : selectedDrivingYears.getName());
        boolean hasStates = selectedCountry != null && selectedCountry.getStates() != null && !selectedCountry.getStates().isEmpty();
        binding.stateField.setVisibility(hasStates ? View.VISIBLE : View.GONE);
        binding.licenseNumberInput.setHint(selectedState == null ? null : selectedState.getHint());
        binding.nextButton.setEnabled(selectedCountry != null && (!hasStates || selectedState != null) && selectedDrivingYears != null
                && binding.licenseNumberInput.getText().toString().trim().length() > 0);
    }
}
