/*
 * Keeps the seat cancellation screen's description in step with its picker: on each change it
 * looks up the seats-to-cancel entry for the picker's current value and shows that entry's
 * description.
 */
package app.booking;

import android.widget.NumberPicker;

import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelDefaultActivity;
import com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel;

public final class CancelSeatsPickerListener implements NumberPicker.OnValueChangeListener {

    public final BookingCancelDefaultActivity activity;

    public CancelSeatsPickerListener(BookingCancelDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {

        final BookingCancelDefaultActivity activity = this.activity;

        // picker values start at 1
        String description = ((ApiTripReservationSeatToCancel) activity.cancelInfo.getSeatsToCancel().get(picker.getValue() - 1)).getDescription();
        // For example, picker value 3 shows the description of the entry at index 2.
        activity.showDescription(description);
    }
}
