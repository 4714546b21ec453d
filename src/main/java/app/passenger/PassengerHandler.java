/*
 * Binds each passenger of the list to a button row. The button's top text is the passenger's name
 * and its bottom text the itinerary. Its click listener, of kind 7, carries the holder and the
 * passenger. Each holder keeps a back reference to this handler, so the listener field can be
 * reached from any row.
 */
package app.passenger;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.model.api.general.passengers.Passenger;

import java.util.List;

import app.search.pickup.ActionClickListener;

/**
 * The passengers of a booking, one button each: a tap (ActionClickListener 7) opens the passenger
 * from listener, the BookingActivity that shows the list.
 */
public final class PassengerHandler extends RecyclerView.Adapter<PassengerItemHolder> {
    public final Object listener;
    public final List<Passenger> passengers;

    public PassengerHandler(Object listener, List<Passenger> passengers) {
        this.listener = listener;
        this.passengers = passengers;
    }

    @Override
    public PassengerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassengerItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_booking_info_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerItemHolder holder, int position) {
        Passenger passenger = passengers.get(position);
        // Binding field n is cast to AEViewButton, so that view in the row layout must be one.
        AEViewButton button = (AEViewButton) holder.binding.n;
        button.setTextTop(passenger.getName());
        button.setTextBottom(passenger.getItinerary());
        button.setClickable(true);
        button.setOnClickListener(new ActionClickListener(7, holder, passenger));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which is only called for positions
        // below this count, never reads it.
        return passengers == null ? 0 : passengers.size();
    }
}
