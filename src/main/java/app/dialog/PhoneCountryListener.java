/*
 * Records the country picked in the country chooser on the activity and shows it in the
 * phone-country field.
 */
package app.dialog;

import android.widget.NumberPicker;

import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;
import com.torretra.android.model.api.missinginfo.ApiPhoneCountry;

import java.util.ArrayList;

public final class PhoneCountryListener implements NumberPicker.OnValueChangeListener {

    public final MissingInfoActivity activity;
    public final ArrayList countries;

    public PhoneCountryListener(MissingInfoActivity activity, ArrayList countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        MissingInfoActivity activity = this.activity;
        if (activity.binding != null) {
            // newVal indexes the list directly because the picker's displayed values were built
            // from it in the same order. The field shows toString(), not the getCountry() name
            // shown in the picker. With no binding nothing is stored.
            ApiPhoneCountry e = activity.selectedCountry = (ApiPhoneCountry) countries.get(newVal);
            activity.binding.phoneCountryField.setText(e.toString());
        }
    }
}
