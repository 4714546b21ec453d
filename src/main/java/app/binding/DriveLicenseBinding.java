package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torretra.android.controller.view.AEViewProgressContainer;

/**
 * View binding of the driver's licence form (activity_drive_license): country, state and years of
 * driving pickers, the licence number, their labels, and Next / Cancel.
 */
public final class DriveLicenseBinding {

    /** The form's container, which shows progress while the form loads; also read as progressContainer. */
    public final AEViewProgressContainer rootContainer, progressContainer;
    public final TextView countryField, stateField, drivingYearsField;
    public final TextView originStateLabel, licenseNumberLabel, drivingSinceLabel;
    public final EditText licenseNumberInput;
    public final AEViewProgressContainer submitProgress;
    public final Button nextButton, cancelButton;

    public DriveLicenseBinding(AEViewProgressContainer rootContainer, TextView countryField, TextView stateField, TextView drivingYearsField,
            TextView originStateLabel, TextView licenseNumberLabel, TextView drivingSinceLabel, EditText licenseNumberInput,
            AEViewProgressContainer submitProgress, Button nextButton, Button cancelButton) {
        this.rootContainer = this.progressContainer = rootContainer;
        this.countryField = countryField;
        this.stateField = stateField;
        this.drivingYearsField = drivingYearsField;
        this.originStateLabel = originStateLabel;
        this.licenseNumberLabel = licenseNumberLabel;
        this.drivingSinceLabel = drivingSinceLabel;
        this.licenseNumberInput = licenseNumberInput;
        this.submitProgress = submitProgress;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
    }
}
