/*
 * Looks up the six views of the missing-info layout once from a root view and keeps them in final
 * fields, so the activity reads them without repeated findViewById calls. The root must already
 * hold the inflated layout, which is why the activity builds this binding after setContentView. An
 * id missing from the layout leaves its field null.
 */
package com.torretra.android.controller.home.filters.missinginfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torretra.android.R;

/** Views of R.layout.activity_missing_info. */
public final class MissingInfoBinding {
    public final EditText birthdayField;
    public final View phoneTypeSpinner;
    public final View phoneNumberField;
    public final TextView phoneCountryField;
    public final View submitButton;
    public final View loadingView;

    public MissingInfoBinding(View root) {
        this.birthdayField = root.findViewById(R.id.edittext_missing_info_activity_birthday);
        this.phoneTypeSpinner = root.findViewById(R.id.spinner_missing_info_activity_phone_type);
        this.phoneNumberField = root.findViewById(R.id.edittext_missing_info_activity_phone);
        this.phoneCountryField = root.findViewById(R.id.textview_missing_info_activity_country);
        this.submitButton = root.findViewById(R.id.button_missing_info_activity_submit);
        this.loadingView = root.findViewById(R.id.framelayout_missing_info_activity_loading);
    }
}
