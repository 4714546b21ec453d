/*
 * Handles the passenger's contact buttons on a RidePassengerActivity: type 0 dials, type 1 sends
 * an SMS and any other type composes an email to the activity's member. With no member or at most
 * one number, the single number is used directly; with several, the shared phone selection sheet
 * is shown and a PhoneSelectionCallback of the same type finishes the action. An empty number or
 * email does nothing, and a missing app produces a toast.
 */
package app.announce.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.ride.RidePassengerActivity;

import java.util.Locale;

public final class RidePassengerContactClickListener implements View.OnClickListener {

    public RidePassengerContactClickListener(RidePassengerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 0 for phone, 1 for SMS, anything else for email.
     */
    public final int type;

    public final RidePassengerActivity activity;

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // A null member short-circuits, so the list is never read; a list of two numbers
                // opens the sheet, a list of one dials directly.
                if (activity.member == null || activity.member.getPhoneNumberList().size() <= 1) {
                    final String phone_number;
                    if (activity.member == null) {
                        phone_number = "";
                    } else {
                        phone_number = activity.member.getPhoneNumber();
                    }
                    // Covers both a null member and a member whose number is empty.
                    if (!phone_number.equals("")) {
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone_number));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(activity, String.format(Locale.getDefault(), activity.getString(R.string.booking_info_driver_no_phone_apps), phone_number), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // show is called before showNumbers; if the sheet's view is not built yet, the
                    // sheet keeps the list and applies it in setupDialog.
                    activity.phoneSelectionSheet.show(activity.getSupportFragmentManager(), "");
                    activity.phoneSelectionSheet.showNumbers(activity.member.getPhoneNumberList(), new PhoneSelectionCallback(activity, 0));
                }
                break;
            case 1:
                // Same flow as the phone case, but using the SMS list, getSMS and the sms: scheme.
                if (activity.member == null || activity.member.getSMSNumberList().size() <= 1) {
                    final String phone_number;
                    if (activity.member == null) {
                        phone_number = "";
                    } else {
                        phone_number = activity.member.getSMS();
                    }

                    if (!phone_number.equals("")) {
                        final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setData(Uri.parse("sms:" + phone_number));
                        try {
                            activity.startActivity(sendIntent);
                        } catch (Exception ex) {
                            Toast.makeText(activity, String.format(Locale.getDefault(), activity.getString(R.string.booking_info_driver_no_text_apps), phone_number), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    activity.phoneSelectionSheet.show(activity.getSupportFragmentManager(), "");
                    activity.phoneSelectionSheet.showNumbers(activity.member.getSMSNumberList(), new PhoneSelectionCallback(activity, 1));
                }
                break;
            default:
                final String email;
                if (activity.member == null) {
                    email = "";
                } else {
                    email = activity.member.getEmail();
                }
                if (!email.equals("")) {
                    // ACTION_SENDTO with a bare mailto: URI targets email apps; the address
                    // travels in EXTRA_EMAIL as a one-element array.
                    final Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    try {
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        // Shown when no mail app can take the intent.
                        Toast.makeText(activity, String.format(Locale.getDefault(), activity.getString(R.string.booking_info_driver_no_mail_apps), email), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }


}
