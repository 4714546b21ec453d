/*
 * Shows the booking's driver in the ride passenger layout and wires the call, SMS and mail buttons
 * to DriverContactClickListener with kinds 0, 1 and 2. The screen closes when no driver was
 * passed.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiDriver;

import app.announce.ui.PhoneSelectionBottomSheet;
import app.base.BaseActivity;
import app.booking.DriverContactClickListener;

/** The booking's driver (EXTRA_DRIVER): call, text or mail (DriverContactClickListener 0, 1, 2). */
public class BookingDriverActivity extends BaseActivity {
    public ApiDriver driver;
    /**
     * Created with the activity, so the number-choice sheet is ready before any contact button is
     * tapped.
     */
    public PhoneSelectionBottomSheet numberSelectionSheet = new PhoneSelectionBottomSheet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_passenger);
        driver = (ApiDriver) getParcelableExtraOfType(ApiDriver.class, "EXTRA_DRIVER");
        // Without a driver there is no name to show and nothing to contact, so the screen closes.
        if (driver == null) {
            finish();
            return;
        }
        setToolbarTitle(driver.getFirstName());
        ((TextView) findViewById(R.id.ride_passenger_name)).setText(driver.getFirstName());
        findViewById(R.id.ride_passenger_call).setOnClickListener(new DriverContactClickListener(this, 0));
        findViewById(R.id.ride_passenger_sms).setOnClickListener(new DriverContactClickListener(this, 1));
        findViewById(R.id.ride_passenger_mail).setOnClickListener(new DriverContactClickListener(this, 2));
    }
}
