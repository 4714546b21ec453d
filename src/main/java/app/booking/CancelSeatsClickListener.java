package app.booking;

import app.network.SettingsApiHolder;
import app.announce2.StopActionCallback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelDefaultActivity;
import com.torretra.android.model.api.trip.ApiTripReservationSeatToCancel;
import com.torretra.android.model.requests.RequestCancelSeats;

// kind: 0=SubmitCancel, 1=Close
public final class CancelSeatsClickListener implements View.OnClickListener {
    /**
     * 0 submits the cancellation. Any other value closes the screen.
     */
    public final int kind;
    public final BookingCancelDefaultActivity activity;

    public CancelSeatsClickListener(BookingCancelDefaultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final BookingCancelDefaultActivity activity = this.activity;

        switch (kind) {

            case 0: {
                // The loader animation is shown only when a binding exists.
                if (activity.binding != null) {
                    com.bumptech.glide.Glide.with(activity)
                            .asGif()
                            .load(R.raw.kangoblue)
                            .into((ImageView) activity.binding.loaderImage);

                    ((FrameLayout) activity.binding.loaderLayout).setVisibility(View.VISIBLE);
                }

                // Sends the option's own value, not the picker position. Picker value 2 sends the
                // value of the second option.
                Integer numberToCancel = ((ApiTripReservationSeatToCancel) activity.cancelInfo.getSeatsToCancel()
                        .get(((NumberPicker) activity.binding.seatsPicker).getValue() - 1)).getValue();
                RequestCancelSeats parameter = new RequestCancelSeats(numberToCancel);

                activity.cancelCall = SettingsApiHolder.getApi().cancelSeats(activity.reservationId, parameter);
                // The response is handled by StopActionCallback kind 1, bound to this activity.
                activity.cancelCall.enqueue(new StopActionCallback(activity, 1));
                break;
            }

            default: // 1
                activity.finish();
                break;
        }
    }
}
