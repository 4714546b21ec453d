/*
 * Handles the phone-validation screen's buttons: mode 0 submits the validation, and any other mode
 * opens PhoneValidationRetryActivity.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;

import org.parceler.Parcels;

public final class PhoneValidationClickListener implements View.OnClickListener {

    public final int mode;
    public final PhoneValidationActivity activity;

    public PhoneValidationClickListener(PhoneValidationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneValidationActivity activity = this.activity;

        switch(mode) {
            case 0:
                activity.submitValidation();
                break;
            default:
                // Passes on the phone, birthday, country id and phone type under the same extra
                // keys PhoneValidationActivity was started with, so the retry screen gets the same
                // inputs. Its result returns under request code 1100.
                Intent intent = new Intent(activity, PhoneValidationRetryActivity.class);
                intent.putExtra("EXTRA_PHONE", Parcels.wrap(activity.phone));
                intent.putExtra("EXTRA_BIRTHDATE", activity.birthday);
                intent.putExtra("EXTRA_COUNTRY_ID", activity.countryId);
                intent.putExtra("EXTRA_PHONE_TYPE", activity.phoneType);
                activity.startActivityForResult(intent, 1100);
                break;
        }
    }
}
