/*
 * Shows one place of the booking with its short name as the title and name, plus its address. The
 * directions button goes through ClickDispatcher 25. The screen closes when no place was passed.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiDeparture;

import app.announce2.StopCardBinding;
import app.base.BaseActivity;
import app.callback.ClickDispatcher;

/**
 * A place of the booking (EXTRA_DESTINATION): its name and address, and a button that opens the
 * directions in a maps app (ClickDispatcher 25).
 */
public class BookingLocationActivity extends BaseActivity {
    public ApiDeparture departure;
    public StopCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_location);
        departure = (ApiDeparture) getParcelableExtraOfType(ApiDeparture.class, "EXTRA_DESTINATION");
        // Closes before any view is touched when EXTRA_DESTINATION is missing.
        if (departure == null) {
            finish();
            return;
        }
        setToolbarTitle(departure.getShortName());
        ((TextView) findViewById(R.id.booking_location_name)).setText(departure.getShortName());
        ((TextView) findViewById(R.id.booking_location_address)).setText(departure.getAddressInfo());
        // The binding holds only the address view; the name and directions views are not stored in
        // it.
        binding = new StopCardBinding();
        binding.addressText = findViewById(R.id.booking_location_address);
        findViewById(R.id.booking_location_directions).setOnClickListener(new ClickDispatcher(this, 25));
    }
}
