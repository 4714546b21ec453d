/*
 * Handles taps on the missing-info screen, choosing the action by the mode fixed at construction:
 * 0 closes the screen, 1 builds an update request from the form and sends it, 2 opens a birthday
 * date picker, and any other value opens a phone-country chooser. The request is stored on the
 * activity before it is enqueued, so the response handling can later read its fields. The date
 * picker and the country chooser pass their results to MissingInfoDateListener and
 * PhoneCountryListener, which write back into the same activity's fields.
 */
package app.dialog;

import app.network.SettingsApiHolder;
import app.widget.ChooserDialog;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torretra.android.R;
import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;
import com.torretra.android.model.api.missinginfo.ApiMissingInfo;
import com.torretra.android.model.api.missinginfo.ApiPhoneCountry;
import com.torretra.android.model.api.missinginfo.ApiPhoneType;
import com.torretra.android.model.requests.RequestUpdateMissingInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MissingInfoClickListener implements View.OnClickListener {

    public final int mode;
    public final MissingInfoActivity activity;

    public MissingInfoClickListener(MissingInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    //--

    @Override
    public final void onClick(View view) {
        MissingInfoActivity activity = this.activity;

        switch(mode) {
            case 0:
                activity.close(false);
                break;
            case 1:
                activity.setLoading(true);
                // Missing parts of the form fall back to defaults: no binding gives empty birthday
                // and phone strings, no selected country gives id -1, and a spinner selection that
                // is not an ApiPhoneType gives an empty type.
                Object selectedPhoneType = activity.binding != null
                        ? ((AppCompatSpinner) activity.binding.phoneTypeSpinner).getSelectedItem() : null;
                // The request is kept on the activity rather than in a local, because the success
                // handler reads its birthday, country id and phone type to start phone validation.
                activity.updateRequest = new RequestUpdateMissingInfo(
                        activity.binding == null ? "" : activity.binding.birthdayField.getText().toString(),
                        activity.binding != null ? ((EditText) activity.binding.phoneNumberField).getText().toString() : "",
                        activity.selectedCountry == null ? -1 : activity.selectedCountry.getId(),
                        selectedPhoneType instanceof ApiPhoneType ? ((ApiPhoneType) selectedPhoneType).getType() : "",
                        activity.selectedItem == null ? "" : activity.selectedItem.value);
                activity.updateCall = SettingsApiHolder.getApi().updateMissingInfo(activity.updateRequest);
                activity.updateCall.enqueue(activity.updateCallback);
                break;
            case 2:
                final String date = activity.binding == null ? "" : activity.binding.birthdayField.getText().toString();
                final Calendar calendar = Calendar.getInstance();
                // The same formatter goes to MissingInfoDateListener, so the chosen date is
                // written back in the pattern parsed here. For example "03-07-1990" parses to 3
                // July 1990, and Calendar.MONTH then gives 6 because months count from 0, which is
                // what DatePickerDialog expects.
                final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.CANADA_FRENCH);
                int day;
                int month;
                int year;

                Date dateObj = null;

                if (!date.equals("")) {
                    try {
                        dateObj = sdf.parse(date);
                    } catch (ParseException e) {
                        // An unparsable field is only logged: dateObj stays null, so the picker
                        // opens on today's date, as it does for an empty field.
                        Log.e("MissingInfoActivity", e.getMessage(), e);
                    }

                    if (dateObj != null) {
                        calendar.setTime(dateObj);
                    }
                }

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(activity, new MissingInfoDateListener(activity, sdf), year, month, day);
                // Capping at the current time keeps future birthdays from being picked.
                dpd.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                dpd.show();
                break;
            default:
                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialogView = inflater.inflate(R.layout.dialog_phone_country, null);

                NumberPicker numberPicker = (NumberPicker) dialogView.findViewById(R.id.numberpicker_phone_country_dialog);
                ApiMissingInfo apiMissingInfo = activity.missingInfo;
                // Without loaded missing info, or with no countries, the chooser is not opened.
                ArrayList<ApiPhoneCountry> availableCountries = apiMissingInfo == null ? new ArrayList<ApiPhoneCountry>() : apiMissingInfo.getPhoneCountries();
                if (availableCountries.isEmpty()) {
                    break;
                }

                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(availableCountries.size() - 1);

                // Stops scrolling past the last country back to the first.
                numberPicker.setWrapSelectorWheel(false);

                // Built in the same order as availableCountries, so picker value i names element
                // i, which PhoneCountryListener relies on when it indexes the list.
                String[] countries = new String[availableCountries.size()];
                int countryPos = -1;
                for (int i = 0; i < availableCountries.size(); i++) {
                    ApiPhoneCountry country = availableCountries.get(i);
                    countries[i] = country.getCountry();

                    if (country.equals(activity.selectedCountry)) {
                        countryPos = i;
                    }
                }

                numberPicker.setDisplayedValues(countries);

                // When no country matches by equals, the picker stays at 0, and selectedCountry
                // changes only once the user scrolls, since nothing here sets it.
                if (countryPos != -1) {
                    numberPicker.setValue(countryPos);
                }

                numberPicker.setOnValueChangedListener(new PhoneCountryListener(activity, availableCountries));

                ChooserDialog phoneCountryDialog = new ChooserDialog(activity);
                phoneCountryDialog.setContentView(dialogView);
                phoneCountryDialog.show();
                break;
        }
    }
}
