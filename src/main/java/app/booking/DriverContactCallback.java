/*
 * Finishes a contact action once the user picks a number from the activity's number selection
 * sheet. The mode in i picks the action: 0 opens the dialer, and any other value opens a text
 * message. Both branches first dismiss the sheet. If no app can handle the intent, a toast shows
 * the formatted message with the chosen number.
 */
package app.booking;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingDriverActivity;

import java.util.Locale;

import app.ride.RidePhoneListener;

public final class DriverContactCallback implements RidePhoneListener {
    /**
     * DriverContactClickListener passes 0 for calls and 1 for texts here.
     */
    public final int i;
    public final BookingDriverActivity activity;

    public DriverContactCallback(BookingDriverActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void onNumberSelected(String string) {
        int i = this.i;
        final BookingDriverActivity bookingDriverActivity = this.activity;
        switch (i) {
            case 0: {
                bookingDriverActivity.numberSelectionSheet.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.setData(Uri.parse("tel:" + string));
                try {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent; the broad catch below turns any failure into the toast.
                    bookingDriverActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(bookingDriverActivity, String.format(Locale.getDefault(), bookingDriverActivity.getString(R.string.booking_info_driver_no_phone_apps), string), Toast.LENGTH_SHORT).show();

                }

                break;
            }
            default: {
                bookingDriverActivity.numberSelectionSheet.dismiss();
                // Only this branch skips an empty selection; case 0 builds a tel: URI from
                // whatever string it gets.
                if (!string.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // An sms: URI with ACTION_VIEW opens a messaging app addressed to the number.
                    intent.setData(Uri.parse("sms:".concat(string)));
                    try {
                        bookingDriverActivity.startActivity(intent);

                    } catch (Exception e) {
                        Toast.makeText(bookingDriverActivity, String.format(Locale.getDefault(), bookingDriverActivity.getString(R.string.booking_info_driver_no_text_apps), string), Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            }
        }
    }
}
