/*
 * Receives the number picked in the phone selection sheet of a RidePassengerActivity, closes the
 * sheet and opens a dialer (type 0) or a messaging app (any other type) for it. When no app can
 * handle the intent, a toast quoting the number is shown instead.
 */
package app.announce.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.ride.RidePassengerActivity;

import java.util.Locale;

import app.ride.RidePhoneListener;

public final class PhoneSelectionCallback implements RidePhoneListener {

    /**
     * 0 selects dialing; any other value selects SMS.
     */
    public final int type;

    public final RidePassengerActivity activity;

    public PhoneSelectionCallback(RidePassengerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onNumberSelected(String phoneNumber) {
        switch (type) {
            case 0:
                // In both branches the sheet is dismissed before the intent starts.
                activity.phoneSelectionSheet.dismiss();
                final Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                phoneCallIntent.setData(Uri.parse("tel:" + phoneNumber));
                try {
                    activity.startActivity(phoneCallIntent);
                } catch (Exception ex) {
                    Toast.makeText(activity, String.format(Locale.getDefault(), activity.getString(R.string.booking_info_driver_no_phone_apps), phoneNumber), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                activity.phoneSelectionSheet.dismiss();

                // An empty number skips the SMS intent, but the sheet has already been dismissed.
                if (!phoneNumber.equals("")) {
                    final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:" + phoneNumber));
                    try {
                        activity.startActivity(sendIntent);
                    } catch (Exception ex) {
                        Toast.makeText(activity, String.format(Locale.getDefault(), activity.getString(R.string.booking_info_driver_no_text_apps), phoneNumber), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
