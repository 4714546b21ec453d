/*
 * Shows one reservation and routes to its detail screens. onCreate binds the seven buttons and
 * gives each a BookingButtonClickListener whose kind is its position in the button array. Every
 * onResume makes the buttons clickable again and calls loadBooking. loadBooking requests the
 * reservation details and hands them to BookingCallback 0, and showBooking fills the buttons and
 * the passenger list from the reply. Requests held in bookingCall, friendsCall and cancelCall are
 * cancelled in onDestroy.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.controller.view.AEViewButtonCar;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;

import app.base.BaseActivity;
import app.binding.BookingBinding;
import app.booking.BookingButtonClickListener;
import app.booking.BookingCallback;
import app.network.ResultCallback;
import app.network.SettingsApiHolder;
import app.passenger.PassengerHandler;
import retrofit2.Call;

/**
 * The passenger's booking screen, opened with EXTRA_MY_DEPARTURE_ID, EXTRA_FROM and EXTRA_TO. It
 * loads the reservation (BookingCallback) and shows its departure, destination, payment, driver and
 * car; each button opens its own screen (BookingButtonClickListener 0 to 6). The fellow passengers
 * are listed below (PassengerHandler), each opening BookingPassengerActivity.
 */
public class BookingActivity extends BaseActivity {
    public BookingBinding binding;
    /**
     * The reservation id from EXTRA_MY_DEPARTURE_ID; stays -1 when the extra is absent.
     */
    public int bookingId = -1;
    /**
     * The last reply, kept so the detail screens opened from the buttons can use it.
     */
    public ApiListResponse bookingResponse;
    /**
     * Starts empty so texts can be asked for before the first reply; showBooking replaces it with
     * one built from the reply.
     */
    public AEContentDisplay contentDisplay = new AEContentDisplay();
    public Call bookingCall;
    public Call friendsCall;
    public Call cancelCall;
    /** After an error that leaves nothing to show, the screen closes. */
    public final ResultCallback errorTarget = new ResultCallback() {
        @Override
        public void close() {
            finish();
        }
    };
    /** An error about the cancel information only closes its dialog. */
    public ResultCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        binding = new BookingBinding(findViewById(R.id.booking_loading), findViewById(R.id.booking_departure_button),
                findViewById(R.id.booking_destination_button), findViewById(R.id.booking_payment_info_button),
                findViewById(R.id.booking_driver_button), findViewById(R.id.booking_car_button),
                findViewById(R.id.booking_add_reservation_button), findViewById(R.id.booking_cancel_button));
        setSupportActionBar((Toolbar) findViewById(R.id.booking_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        bookingId = getIntent().getIntExtra("EXTRA_MY_DEPARTURE_ID", -1);
        setToolbarTitle(getIntent().getStringExtra("EXTRA_FROM") + " - " + getIntent().getStringExtra("EXTRA_TO"));
        // The array order fixes each button's kind: departure 0, destination 1, payment 2, driver
        // 3, car 4, add seats 5, cancel 6. Reordering it changes which screen each button opens.
        View[] buttons = { binding.departureButton, binding.destinationButton, binding.paymentInfoButton, binding.driverButton,
                binding.carButton, binding.addReservationButton, binding.cancelButton };
        for (int kind = 0; kind < buttons.length; kind++) {
            buttons[kind].setOnClickListener(new BookingButtonClickListener(this, kind));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each button is made unclickable when it opens its screen: coming back enables them again.
        View[] buttons = { binding.departureButton, binding.destinationButton, binding.paymentInfoButton, binding.driverButton,
                binding.carButton, binding.addReservationButton, binding.cancelButton };
        for (View button : buttons) {
            button.setClickable(true);
        }
        loadBooking();
    }

    public void loadBooking() {
        // A new request starts only while bookingCall is null, so repeated onResume calls do not
        // stack several detail requests while one is held.
        if (bookingCall == null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            bookingCall = SettingsApiHolder.getApi().getReservationDetails(bookingId);
            // The call is registered with the settings holder before it is enqueued.
            SettingsApiHolder.getInstance().recordCachedCall(bookingCall);
            bookingCall.enqueue(new BookingCallback(this, 0));
        }
    }

    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /** Fills the buttons from the first trip's reservation. */
    public void showBooking(ApiListResponse response) {
        bookingResponse = response;
        // Texts are rebuilt from each reply, so the labels below follow the server's content.
        contentDisplay = new AEContentDisplay(response);
        // The reservation is taken from the reply's first trip. With no trip or no reservation,
        // the reply is still stored but the buttons keep their previous texts.
        ApiBaseTrip trip = (ApiBaseTrip) response.getFirstObject();
        ApiTrip reservation = trip == null ? null : trip.getReservation();
        if (reservation == null) {
            return;
        }
        ((AEViewButton) binding.departureButton).setTextTop(contentDisplay.getString("booking.departure"));
        ((AEViewButton) binding.departureButton).setTextMiddle(reservation.getDeparture() == null ? "" : reservation.getDeparture().getShortName());
        ((AEViewButton) binding.departureButton).setTextBottom(reservation.getDatetimeFormatted());
        ((AEViewButton) binding.destinationButton).setTextTop(contentDisplay.getString("booking.destination"));
        ((AEViewButton) binding.destinationButton).setTextMiddle(reservation.getDestination() == null ? "" : reservation.getDestination().getShortName());
        ((AEViewButton) binding.paymentInfoButton).setTextMiddle(contentDisplay.getString(reservation.isCPS() ? "booking.payment cps" : "booking.payment"));
        ((AEViewButton) binding.driverButton).setTextTop(contentDisplay.getString("booking.driver"));
        ((AEViewButton) binding.driverButton).setTextMiddle(reservation.getDriver() == null ? "" : reservation.getDriver().getFirstName());
        // The car button is filled only when the reservation has a car, leaving the layout's text
        // otherwise.
        if (reservation.getCar() != null) {
            ((AEViewButtonCar) binding.carButton).setTextMiddle(reservation.getCar().getTitle());
            ((AEViewButtonCar) binding.carButton).addCarCircle(reservation.getCar());
        }
        ((AEViewButton) binding.addReservationButton).setTextMiddle(contentDisplay.getString("booking.add seats"));
        ((AEViewButton) binding.cancelButton).setTextMiddle(contentDisplay.getString("booking.cancel"));
        RecyclerView passengerList = findViewById(R.id.booking_passengers);
        passengerList.setLayoutManager(new LinearLayoutManager(this));
        // A new PassengerHandler replaces the adapter on every reply, so a reload shows the
        // current passenger list.
        passengerList.setAdapter(new PassengerHandler(this, reservation.getPassengers()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Seats added (21) or cancelled (22) change the booking: the next onResume reloads it. The
        // commitment (11) and the friends' names (1) are asked before the booking can be used.
        if ((requestCode == 11 || requestCode == 1) && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bookingCall != null) bookingCall.cancel();
        if (friendsCall != null) friendsCall.cancel();
        if (cancelCall != null) cancelCall.cancel();
    }
}
