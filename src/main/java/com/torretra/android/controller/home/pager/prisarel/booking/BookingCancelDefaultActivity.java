/*
 * Lets the user choose how many seats to cancel. onCreate reads the reservation id, the cancel
 * information and the texts, and closes at once when there is nothing to cancel. It then sets up
 * the picker, with its labels and a CancelSeatsPickerListener, and shows the first option's
 * description. The cancel and back buttons share CancelSeatsClickListener with kinds 0 and 1;
 * onDestroy cancels the cancel request if one is pending.
 */
package com.torretra.android.controller.home.pager.prisarel.booking;

import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripReservationCancel;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;
import app.binding.BookingCancelBinding;
import app.booking.CancelSeatsClickListener;
import app.booking.CancelSeatsPickerListener;
import app.network.ResultCallback;
import retrofit2.Call;

/**
 * Cancels seats of a cancellable reservation (EXTRA_RESERVATION_ID, EXTRA_DATA = the cancel
 * information): the picker offers how many seats, each with its refund description; the answer
 * (StopActionCallback 1) closes with result 22.
 */
public class BookingCancelDefaultActivity extends BaseActivity {
    public BookingCancelBinding binding;
    public ApiTripReservationCancel cancelInfo;
    public AEContentDisplay contentDisplay;
    /**
     * From EXTRA_RESERVATION_ID; -1 when the extra is absent.
     */
    public int reservationId = -1;
    public Call cancelCall;
    /** After a failed cancel the user may try again: the screen stays. */
    public final ResultCallback retryAction = new ResultCallback() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_cancel_default);
        binding = new BookingCancelBinding(findViewById(R.id.booking_cancel_root), findViewById(R.id.booking_cancel_seats_picker),
                findViewById(R.id.booking_cancel_description), findViewById(R.id.booking_cancel_button),
                findViewById(R.id.booking_cancel_back_button), findViewById(R.id.booking_cancel_loader_layout),
                findViewById(R.id.booking_cancel_loader_image));
        reservationId = getIntent().getIntExtra("EXTRA_RESERVATION_ID", -1);
        cancelInfo = (ApiTripReservationCancel) getParcelableExtraOfType(ApiTripReservationCancel.class, "EXTRA_DATA");
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        // With no cancel information or an empty seat list, the picker would have no valid range,
        // so the screen closes before setting it up.
        if (cancelInfo == null || cancelInfo.getSeatsToCancel().isEmpty()) {
            finish();
            return;
        }
        NumberPicker picker = (NumberPicker) binding.seatsPicker;
        // Picker value n means n seats. With 3 cancellable entries the range is 1..3. The
        // displayed values must hold at least that many labels, or NumberPicker throws.
        picker.setMinValue(1);
        picker.setMaxValue(cancelInfo.getSeatsToCancel().size());
        picker.setDisplayedValues(cancelInfo.getSeatsDisplayedValues());
        picker.setOnValueChangedListener(new CancelSeatsPickerListener(this));
        // The picker starts at its min of 1, so the first entry's description matches the first
        // value shown.
        showDescription(cancelInfo.getSeatsToCancel().get(0).getDescription());
        binding.cancelButton.setOnClickListener(new CancelSeatsClickListener(this, 0));
        binding.backButton.setOnClickListener(new CancelSeatsClickListener(this, 1));
    }

    /**
     * Writes the given description into the description view.
     */
    public void showDescription(String description) {
        ((TextView) binding.description).setText(description);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelCall != null) cancelCall.cancel();
    }
}
