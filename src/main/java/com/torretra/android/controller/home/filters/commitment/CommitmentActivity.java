/*
 * Reads the reservation and optional display content from the intent, shows the commitment text,
 * and enables the confirm button only while the box is ticked; confirming shows the progress view
 * and hands the click to ClickDispatcher 4. hideLoading hides that progress view again, and a
 * pending request is cancelled on destroy.
 */
package com.torretra.android.controller.home.filters.commitment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;
import app.binding.RegisterFragmentBinding;
import app.callback.ClickDispatcher;
import retrofit2.Call;

/**
 * A reservation that needs the passenger's commitment (EXTRA_RESERVATION): the passenger ticks the
 * commitment and confirms; commitReservation (ClickDispatcher 4) answers through TaskCallback 2,
 * which closes with RESULT_OK.
 */
public class CommitmentActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;
    /** The log-in form's binding class stands for this screen too; it is not built here. */
    public RegisterFragmentBinding binding;
    public ApiBaseTrip trip;
    /**
     * Stays -1 until onCreate copies the reservation's id into it.
     */
    public int commitmentId = -1;
    public Call pendingCall;

    public static void hideLoading(CommitmentActivity activity) {
        // The view is found by id on each call, and a missing one is skipped.
        View progress = activity.findViewById(R.id.commitment_progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitment);
        trip = (ApiBaseTrip) getParcelableExtraOfType(ApiBaseTrip.class, "EXTRA_RESERVATION");
        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // Without a reservation or its id there is nothing to commit to, so the screen closes and
        // the return skips the rest of the setup.
        if (trip == null || trip.getId() == null) {
            finish();
            return;
        }
        commitmentId = trip.getId();
        // Text from the display content under "commitment.text" wins; no content, or a null or
        // empty value, falls back to R.string.commitment_text.
        String text = content == null ? null : content.getString("commitment.text");
        ((TextView) findViewById(R.id.commitment_text)).setText(text == null || text.isEmpty() ? getString(R.string.commitment_text) : text);
        AppCompatCheckBox checkBox = findViewById(R.id.commitment_checkbox);
        View confirm = findViewById(R.id.commitment_confirm_button);
        // The button starts disabled and then follows the checkbox, so a confirm tap is only
        // possible while the box is ticked.
        confirm.setEnabled(false);
        checkBox.setOnCheckedChangeListener((box, checked) -> confirm.setEnabled(checked));
        confirm.setOnClickListener(v -> {
            // The progress view is shown before dispatching, so it is visible while the request
            // runs.
            findViewById(R.id.commitment_progress).setVisibility(View.VISIBLE);
            new ClickDispatcher(this, 4).onClick(v);
        });
        setToolbarTitle(getString(R.string.commitment_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
