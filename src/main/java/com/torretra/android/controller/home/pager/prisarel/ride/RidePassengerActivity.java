/*
 * Shows one passenger of the driver's ride, read from the intent, and wires three contact buttons
 * to RidePassengerContactClickListener, which receives the activity itself. The passenger and its
 * member are checked before any view is filled, and the screen closes when either is missing.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import android.os.Bundle;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.content.AEContentDisplay;

import app.announce.ui.PhoneSelectionBottomSheet;
import app.announce.ui.RidePassengerContactClickListener;
import app.base.BaseActivity;

/**
 * One passenger of the driver's ride (EXTRA_PASSENGER): name, seats and note, and the buttons that
 * call, text or mail the passenger (RidePassengerContactClickListener 0, 1, 2). Several numbers are
 * offered in phoneSelectionSheet.
 */
public class RidePassengerActivity extends BaseActivity {
    public Passenger passenger;
    public ApiMember member;
    public AEContentDisplay contentDisplay;
    public PhoneSelectionBottomSheet phoneSelectionSheet = new PhoneSelectionBottomSheet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_passenger);
        // Both extras are read by type through BaseActivity; the content display is kept in a
        // field and not used further in onCreate.
        passenger = (Passenger) getParcelableExtraOfType(Passenger.class, "EXTRA_PASSENGER");
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // A passenger without a member is not shown, so the screen finishes at once; the return
        // stops the view binding below from running on null values.
        if (passenger == null || passenger.getMember() == null) {
            finish();
            return;
        }
        member = passenger.getMember();
        // The passenger name appears twice, as the toolbar title and in the name row.
        setToolbarTitle(passenger.getName());
        ((TextView) findViewById(R.id.ride_passenger_name)).setText(passenger.getName());
        ((TextView) findViewById(R.id.ride_passenger_itinerary)).setText(passenger.getItinerary());
        ((TextView) findViewById(R.id.ride_passenger_note)).setText(passenger.getNote());
        findViewById(R.id.ride_passenger_call).setOnClickListener(new RidePassengerContactClickListener(this, 0));
        findViewById(R.id.ride_passenger_sms).setOnClickListener(new RidePassengerContactClickListener(this, 1));
        findViewById(R.id.ride_passenger_mail).setOnClickListener(new RidePassengerContactClickListener(this, 2));
    }
}
