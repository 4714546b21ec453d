/*
 * Handles clicks on the driver contact buttons, where i selects call (0), text (1) or email (any
 * other value). For calls and texts, it acts directly when the driver is null or has at most one
 * number. When there are several, it shows the activity's number selection sheet and hands it the
 * list plus a DriverContactCallback in the same mode, which then finishes the action. An empty
 * number or address does nothing. A failure to start the target app shows a toast.
 */
package app.booking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingDriverActivity;

import java.util.Locale;

public final class DriverContactClickListener implements View.OnClickListener {
    /**
     * The same 0/1 value is passed on to DriverContactCallback, so both classes must agree on what
     * each mode means.
     */
    public final int i;
    public final BookingDriverActivity activity;

    public DriverContactClickListener(BookingDriverActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.i;
        final BookingDriverActivity bookingDriverActivity = this.activity;
        switch (i) {
            case 0: {
                // **********
                // If there is only one phone number, call directly
                // **********
                if (bookingDriverActivity.driver == null || bookingDriverActivity.driver.getPhoneNumberList().size() <= 1) {
                    // A null driver yields "", which the check below turns into no action. The
                    // size() <= 1 test also covers an empty list, where getPhoneNumber is used
                    // instead of the list.
                    String phoneNumber = bookingDriverActivity.driver == null ? "" : bookingDriverActivity.driver.getPhoneNumber();
                    if (!phoneNumber.equals("")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:".concat(phoneNumber)));
                        try {
                            bookingDriverActivity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(bookingDriverActivity, String.format(Locale.getDefault(), bookingDriverActivity.getString(R.string.booking_info_driver_no_phone_apps), phoneNumber), Toast.LENGTH_SHORT).show();

                        }

                    }
                }
                // **********
                // If there are multiple phone numbers, ask which one to call
                // **********
                else {
                    // The sheet is shown and then filled; mode 0 routes the picked number to the
                    // callback's dial branch, which also dismisses the sheet.
                    bookingDriverActivity.numberSelectionSheet.show(bookingDriverActivity.getSupportFragmentManager(), "");
                    bookingDriverActivity.numberSelectionSheet.showNumbers(bookingDriverActivity.driver.getPhoneNumberList(), new DriverContactCallback(bookingDriverActivity, 0));

                }
                break;
            }
            case 1: {
                // **********
                // If there is only one sms number, send text directly
                // **********
                if (bookingDriverActivity.driver == null || bookingDriverActivity.driver.getSMSNumberList().size() <= 1) {
                    // Same rule as for calls: a null driver or a list of zero or one entries falls
                    // back to getSMS, and "" means nothing is sent.
                    String smsNumber = bookingDriverActivity.driver == null ? "" : bookingDriverActivity.driver.getSMS();
                    if (!smsNumber.equals("")) {
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setData(Uri.parse("sms:".concat(smsNumber)));
                        try {
                            bookingDriverActivity.startActivity(smsIntent);

                        } catch (Exception e) {
                            Toast.makeText(bookingDriverActivity, String.format(Locale.getDefault(), bookingDriverActivity.getString(R.string.booking_info_driver_no_text_apps), smsNumber), Toast.LENGTH_SHORT).show();

                        }

                    }
                }
                // **********
                // If there are multiple sms numbers, ask which one to send text
                // **********
                else {
                    bookingDriverActivity.numberSelectionSheet.show(bookingDriverActivity.getSupportFragmentManager(), "");
                    // Mode 1 reaches the callback's non-zero branch, which opens the text message.
                    bookingDriverActivity.numberSelectionSheet.showNumbers(bookingDriverActivity.driver.getSMSNumberList(), new DriverContactCallback(bookingDriverActivity, 1));

                }
                break;
            }
            default: {
                // Email has no selection list; only the single address from getEmail is used.
                String mailAddress = bookingDriverActivity.driver == null ? "" : bookingDriverActivity.driver.getEmail();
                if (!mailAddress.equals("")) {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
                    // recipient goes in EXTRA_EMAIL, which must be a String array.
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse("mailto:"));
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailAddress});
                    try {
                        bookingDriverActivity.startActivity(mailIntent);

                    } catch (Exception e) {
                        // The toast names the address so the user can still copy it by hand.
                        Toast.makeText(bookingDriverActivity, String.format(Locale.getDefault(), bookingDriverActivity.getString(R.string.booking_info_driver_no_mail_apps), mailAddress), Toast.LENGTH_SHORT).show();

                    }

                }


                break;
            }
        }
    }
}
