package app.passenger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookingInfoPassengerBinding;

/** A passenger row of the booking screen (viewholder_booking_info_passenger) in its handler's list. */
public final class PassengerItemHolder extends RecyclerView.ViewHolder {
    public final PassengerHandler handler;
    public final BookingInfoPassengerBinding binding;

    public PassengerItemHolder(PassengerHandler handler, View itemView) {
        super(itemView);
        this.handler = handler;
        binding = BookingInfoPassengerBinding.bind(itemView);
    }
}
