/*
 * Looks up the six views of the phone validation layout once from a root view and keeps them in
 * final fields. Both the validation screen and the retry screen inflate this layout and build the
 * binding after setContentView. The retry screen reuses codeField for the new phone number and
 * hides retryButton, so the field names match only the validation screen's use of them.
 */
package com.torretra.android.controller.home.filters.missinginfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEEditText;

/** Views of R.layout.activity_phone_validation (phone validation and its retry screen). */
public final class PhoneValidationBinding {
    public final View container;
    public final TextView phoneText;
    public final AEEditText codeField;
    public final Button submitButton;
    public final Button retryButton;
    public final View progressBar;

    public PhoneValidationBinding(View root) {
        this.container = root.findViewById(R.id.linearlayout_phone_validation_activity);
        this.phoneText = root.findViewById(R.id.textview_phone_validation_activity_phone);
        this.codeField = root.findViewById(R.id.edittext_phone_validation_activity);
        this.submitButton = root.findViewById(R.id.button_phone_validation_activity_submit);
        this.retryButton = root.findViewById(R.id.button_phone_validation_activity_retry);
        this.progressBar = root.findViewById(R.id.progressbar_phone_validation_activity);
    }
}
