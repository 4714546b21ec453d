/*
 * Collects one typed name per extra seat of a trip reservation and hands them to a shared click
 * dispatcher through the confirm button. onCreate reads the trip from the intent and finishes at
 * once when the trip or its id is missing. Otherwise it builds the name fields inside a
 * LinearLayout. The click listener copies every field's text into friends before dispatching, so
 * the dispatcher always sees the current entries. hideLoading restores the button after a request,
 * and onDestroy cancels pendingCall when one was stored.
 */
package com.torretra.android.controller.home.filters.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiBaseTrip;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import binding.FriendsBinding;
import retrofit2.Call;

/**
 * A reservation of several seats needs the names of the friends who travel with the passenger
 * (EXTRA_RESERVATION): one field per extra seat, sent by nameReservationFriends (ClickDispatcher 6);
 * TaskCallback 3 closes with RESULT_OK.
 */
public class FriendsActivity extends BaseActivity {
    public FriendsBinding binding;
    public ApiBaseTrip trip;
    /**
     * Stays -1 until onCreate copies the trip id, and keeps that value when the activity finishes
     * early.
     */
    public int reservationId = -1;
    public final ArrayList<String> friends = new ArrayList<>();
    public Call pendingCall;

    public static void hideLoading(FriendsActivity activity) {
        if (activity.binding != null) {
            activity.binding.progressView.setVisibility(View.GONE);
            activity.binding.confirmButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        binding = new FriendsBinding(findViewById(R.id.friends_root), findViewById(R.id.friends_names),
                findViewById(R.id.friends_confirm_button), findViewById(R.id.friends_progress));
        trip = (ApiBaseTrip) getParcelableExtraOfType(ApiBaseTrip.class, "EXTRA_RESERVATION");
        if (trip == null || trip.getId() == null) {
            finish();
            return;
        }
        reservationId = trip.getId();
        // A reservation without details counts as one seat. Fields are numbered 1 up to max(seats,
        // 2) - 1, so 3 seats give hints 1 and 2, while 0 or 1 seat still gives one field with hint
        // 1.
        int seats = trip.getReservation() == null ? 1 : trip.getReservation().getTotal();
        for (int i = 1; i < Math.max(seats, 2); i++) {
            EditText name = new EditText(this);
            name.setHint(getString(R.string.friends_name_hint, i));
            ((LinearLayout) binding.namesLayout).addView(name);
        }
        binding.confirmButton.setOnClickListener(v -> {
            // Cleared first so that a second tap does not append every name a second time.
            friends.clear();
            LinearLayout names = (LinearLayout) binding.namesLayout;
            for (int i = 0; i < names.getChildCount(); i++) {
                friends.add(((EditText) names.getChildAt(i)).getText().toString());
            }
            new ClickDispatcher(this, 6).onClick(v);
        });
        setToolbarTitle(getString(R.string.friends_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
