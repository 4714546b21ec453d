/*
 * The adapter flattens one trips response and a list of pending evaluations into a single list of
 * ListItem rows, then renders each row with a holder chosen by its type. getItemViewType returns
 * the stored type, onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * dispatches on the holder's class. contentDisplay and listener are read at bind time, by the
 * empty row and the message rows respectively.
 */
package app.prisarel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AETextViewWithImageMyDeparture;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.message.ApiMessage;
import com.torretra.android.model.api.message.ApiMessages;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.announce2.StopCardBinding;
import ui.ViewInflater;

public final class PrisaRelAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order, rebuilt on every setData call.
     */
    public final ArrayList items;
    public AEContentDisplay contentDisplay;
    /**
     * Passed to each MessageViewHolder.bind. When it is null, an action without a usable URL does
     * nothing on click.
     */
    public PrisaRelNavigator listener;

    public PrisaRelAdapter() {
        items = new ArrayList();
    }

    /**
     * Rows are added in a fixed order: response messages (type 1), trips (type 2), one pending row
     * (type 5) whose payload is only messages.size(), and an empty row (type 3). For example, 3
     * trips, no response messages and 2 pending evaluations give trip, trip, trip, pending(2).
     */
    public final void setData(ApiListResponse trips, List messages) {
        ArrayList items = this.items;
        // Clearing first makes setData a full replacement rather than an append.
        items.clear();
        // contentDisplay is rebuilt from the same response before any row is bound, because
        // EmptyViewHolder reads its welcome text at bind time.
        contentDisplay = new AEContentDisplay(trips);
        AbstractCollection msgs = ApiMessages.from(trips);
        if (!msgs.isEmpty()) {
            Iterator it = msgs.iterator();
            while (it.hasNext()) {
                ApiMessage msg = (ApiMessage) it.next();
                ListItem li = new ListItem();
                li.type = 1;
                li.payload = msg;
                items.add(li);
            }
        }
        ArrayList tripList = trips.getObjectList();
        if (!tripList.isEmpty()) {
            Iterator it2 = tripList.iterator();
            while (it2.hasNext()) {
                ApiBaseTrip t = (ApiBaseTrip) it2.next();
                ListItem li = new ListItem();
                li.type = 2;
                li.payload = t;
                items.add(li);
            }
        }
        if (messages != null && messages.size() > 0) {
            if (items.size() > 0 && ((ListItem) items.get(items.size() - 1)).type == 5) {
                items.remove(items.size() - 1);
            }
            Integer count = Integer.valueOf(messages.size());
            ListItem li = new ListItem();
            li.type = 5;
            li.payload = count;
            items.add(li);
        }
        // The empty row depends only on the response's trips and messages. With no trips, no
        // messages and 4 pending evaluations, the list becomes pending(4) followed by the empty
        // row.
        if (tripList.isEmpty() && msgs.isEmpty()) {
            ListItem li = new ListItem();
            li.type = 3;
            li.payload = null;
            items.add(li);
        }
        // The rows are rebuilt wholesale, so the whole list is redrawn rather than individual
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((ListItem) items.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        // Message rows are always bound with last set to false, so their separator is never hidden
        // from here.
        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).bind((ApiMessage) ((ListItem) items.get(position)).payload, listener, false);
        } else if (holder instanceof TripViewHolder) {
            TripViewHolder vh = (TripViewHolder) holder;
            vh.trip = (ApiBaseTrip) ((ListItem) items.get(position)).payload;
            vh.itemView.setClickable(true);
            ApiBaseTrip t = vh.trip;
            // A reservation takes priority over a ride for the name, date and departure. When the
            // trip has neither, the texts are set to empty strings.
            ApiTrip reservation = t == null ? null : t.getReservation();
            ApiBaseTrip t2 = vh.trip;
            ApiTrip ride = t2 == null ? null : t2.getRide();
            String contentDescription = reservation != null ? reservation.getName() : ride != null ? ride.getName() : "";
            String datetime = reservation != null ? reservation.getDatetimeFormatted() : ride != null ? ride.getDatetimeFormatted() : "";
            ApiDeparture departure = reservation != null ? reservation.getDeparture() : ride != null ? ride.getDeparture() : null;
            StopCardBinding binding = vh.binding;
            ((TextView) binding.discountDescription).setText(contentDescription);
            ((TextView) binding.productDescription).setText(datetime);
            ((TextView) binding.creditsSeparator).setText(departure != null ? departure.getAddressInfo() : "");
            // Without a reservation, the row shows the date icon (deactivated when the ride is
            // closed) and hides the count text. With a reservation, it shows
            // reservation.getTotal() as text and hides the icon.
            if (reservation == null) {
                if (vh.trip.getRide() != null) {
                    ((ImageView) binding.contentContainer).setImageResource(vh.trip.getRide().isClosed().booleanValue() ? R.drawable.ic_date_deactivated : R.drawable.ic_date_active);
                }
                ((ImageView) binding.contentContainer).setVisibility(View.VISIBLE);
                ((TextView) binding.rootFrame).setVisibility(View.GONE);
            } else {
                TextView tv = (TextView) binding.rootFrame;
                int total = reservation.getTotal();
                tv.setText(String.valueOf(total));
                ((ImageView) binding.contentContainer).setVisibility(View.GONE);
                ((TextView) binding.rootFrame).setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof EmptyViewHolder) {
            ((AETextViewWithImageMyDeparture) ((EmptyViewHolder) holder).binding.n).setText(
                    ((EmptyViewHolder) holder).adapter.contentDisplay.getString("welcome name"));
        } else if (holder instanceof PendingEvaluationViewHolder) {
            // The payload is the Integer that setData stored from messages.size().
            int pending = ((Integer) ((ListItem) items.get(position)).payload).intValue();
            ((TextView) ((PendingEvaluationViewHolder) holder).binding.o).setText(String.valueOf(pending));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 and any other unlisted type fall through to the empty row.
        if (viewType == 1) {
            View v = ViewInflater.inflate(parent, R.layout.viewholder_my_departure_message, parent, false);
            return new MessageViewHolder(v);
        }
        if (viewType == 2) {
            View v = ViewInflater.inflate(parent, R.layout.viewholder_my_departures, parent, false);
            return new TripViewHolder(this, v);
        }
        if (viewType == 5) {
            View v = ViewInflater.inflate(parent, R.layout.viewholder_my_departure_pending_evaluation, parent, false);
            return new PendingEvaluationViewHolder(this, v);
        }
        View v = ViewInflater.inflate(parent, R.layout.viewholder_my_departure_empty, parent, false);
        return new EmptyViewHolder(this, v);
    }
}
