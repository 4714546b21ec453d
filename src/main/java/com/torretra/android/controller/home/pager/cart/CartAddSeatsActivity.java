/*
 * Loads one itinerary and lets the user choose how many seats to add on it. onCreate wires the
 * views into a SixViewBinding, locks the picker at 1 and disables the confirm button, then starts
 * getItinerary with SeatsRequestCallback 1. showItinerary widens the picker and enables the button
 * once the itinerary arrives. Confirm taps go to ClickDispatcher 19, and onDestroy cancels the
 * request if it is still pending.
 */
package com.torretra.android.controller.home.pager.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SixViewBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchItinerary;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import app.cart.seats.SeatsRequestCallback;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/**
 * More seats on the cart's itinerary (EXTRA_ITINERARY_ID, EXTRA_TITLE): loads the itinerary, lets
 * the user pick a count up to its free seats, and reserves them (ClickDispatcher 19).
 */
public class CartAddSeatsActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public static final int INIT_MARKER = 0;

    /**
     * Holds the root, itinerary text, confirm button and picker, so showItinerary can reach them
     * after the request returns.
     */
    public SixViewBinding binding;
    public ApiSearchItinerary itinerary;
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_add_seats);
        View root = findViewById(android.R.id.content);
        TextView itineraryText = findViewById(R.id.textview_cart_add_seats_itinerary);
        NumberPicker picker = findViewById(R.id.numberpicker_cart_add_seats);
        Button confirm = findViewById(R.id.button_cart_add_seats_confirm);
        binding = new SixViewBinding(root, itineraryText, confirm, null, picker, null, null, 19);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        // The picker range stays 1..1 and confirm stays disabled until showItinerary knows the
        // free seats, so no count can be sent before the itinerary is loaded.
        picker.setMinValue(1);
        picker.setMaxValue(1);
        confirm.setEnabled(false);
        confirm.setOnClickListener(new ClickDispatcher(this, 19));
        // When the id extra is missing, the request is made with an empty string rather than null.
        String itineraryId = getIntent().getStringExtra("EXTRA_ITINERARY_ID");
        showLoadingDialog(Boolean.TRUE);
        (pendingCall = SettingsApiHolder.getApi().getItinerary(itineraryId == null ? "" : itineraryId))
                .enqueue(new SeatsRequestCallback(this, 1));
    }

    /** Shows the loaded itinerary and allows from one seat up to its free seats. */
    public void showItinerary(ApiSearchItinerary itinerary) {
        this.itinerary = itinerary;
        // The itinerary is stored first, so it is kept even if the views are not bound yet.
        if (binding == null || itinerary == null) return;
        ((TextView) binding.o).setText(itinerary.getDeparture() == null || itinerary.getDestination() == null ? ""
                : itinerary.getDeparture().getShortName() + " → " + itinerary.getDestination().getShortName());
        ((NumberPicker) binding.r).setMaxValue(Math.max(1, itinerary.getSeatsAvailable()));
        ((Button) binding.p).setEnabled(itinerary.getSeatsAvailable() > 0);
    }

    @Override
    protected void onDestroy() {
        if (pendingCall != null) pendingCall.cancel();
        super.onDestroy();
    }
}
