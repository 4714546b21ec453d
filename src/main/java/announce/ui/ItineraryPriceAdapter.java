/*
 * Shows one row per itinerary, each with a "from … to …" title, a formatted price and a slider
 * whose thumb sits at that price. setItineraries replaces the adapter's list and redraws every
 * row. priceById reads the prices back, keyed by itinerary id. During binding the slider's
 * listener is removed and then put back, so values set in code during bind are not passed to the
 * holder's listener. The priceVisible flag shows or hides the price part of every row at bind
 * time, and each view holder is built with this adapter.
 */
package announce.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.announce.ApiPriceInfo;
import com.torretra.android.model.api.search.ApiSearchItinerary;

import app.announce.databinding.ViewholderItineraryPriceBinding;
import app.callback.TaggedDelegate;
import app.form.currency.CurrencyUtils;

import io.apptik.widget.MultiSlider;

import ui.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class ItineraryPriceAdapter extends RecyclerView.Adapter<ItineraryPriceViewHolder> {
    public ItineraryPriceListener listener;
    /**
     * The flag is read only in onBindViewHolder, so a change shows once the rows are bound again.
     */
    public boolean priceVisible = true;
    public final ArrayList<ApiSearchItinerary> itineraries = new ArrayList<>();

    @NonNull public final TaggedDelegate thumbChangeListener = new TaggedDelegate(this, 3);

    /**
     * Null itineraries and null ids are skipped. A null price is stored as null, unlike the
     * display, which falls back to the suggested price. If two itineraries share an id, the later
     * one wins: ids "a"→10 then "a"→20 give {a=20}.
     */
    @NonNull public final HashMap<String, Integer> priceById() {
        HashMap<String, Integer> priceById = new HashMap<>();
        for(ApiSearchItinerary itinerary : itineraries) if (itinerary != null) {
            String id = itinerary.getId();
            Integer price = itinerary.getPrice();
            if (id != null) {
                priceById.put(id, price);
            }
        }
        return priceById;
    }

// Replaces the displayed itineraries
    public final void setItineraries(@Nullable  ArrayList<ApiSearchItinerary> itineraries) {
        // Passing null clears the rows instead of leaving the old ones.
        if (itineraries == null) {
            itineraries = new ArrayList<>();
        }
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list don't reach the adapter.
        this.itineraries.clear();
        this.itineraries.addAll(itineraries);
        notifyDataSetChanged();
    }
    @Override
    public final int getItemCount() {
        return itineraries.size();
    }

    @Override
    public final void onBindViewHolder(ItineraryPriceViewHolder holder, int pos) {
        // The entry may be null, so each read below checks for null and falls back to a default.
        ApiSearchItinerary itinerary = itineraries.get(pos);

        ViewholderItineraryPriceBinding binding = holder.binding;
        ((LinearLayout) binding.priceLayout).setVisibility(priceVisible ? View.VISIBLE : View.GONE);

        // A missing endpoint gives an empty string, so the title still formats, for example as
        // "from  to Y".
        String from = itinerary != null && itinerary.getDeparture() != null
                ? itinerary.getDeparture().getShortName() : "";

        String to = itinerary != null && itinerary.getDestination() != null
                ? itinerary.getDestination().getShortName() : "";

        // Meaning is: from {departureShortName} to {destinationShortName}
        Context context = holder.itemView.getContext();
        // With no context the title is set to empty, so a recycled row never keeps an old route.
        if (context != null) {
            ((TextView) binding.titleText).setText(String.format(Locale.CANADA_FRENCH,
                    holder.itemView.getContext().getString(R.string.announce_car_from_to), from, to));
        }

        else {
            ((TextView) binding.titleText).setText("");
        }

// Loading itinerary price information and assigning
// the price of the itinerary to the text view in the viewholder.
// If the price is null, the suggested price (or 0 without price information) is used instead.

        Integer itineraryPrice = itinerary == null ? null : itinerary.getPrice();
        final ApiPriceInfo tuple = itinerary == null ? null : itinerary.getPriceInfo();

        if (itineraryPrice == null) {
            // A null price falls back to the suggested price, or to 0 when there is no price info.
            // For example, price null with suggested 45 shows 45 and puts the thumb at 45.
            itineraryPrice = tuple == null ? 0 : tuple.getSuggestedPrice();
        }
        ((TextView) binding.priceText).setText(CurrencyUtils.formatCurrency(itineraryPrice.intValue()));
        ((MultiSlider) binding.priceSlider).setOnThumbValueChangeListener(null);
        ((MultiSlider) binding.priceSlider).setMax(tuple != null ? tuple.getMaxPrice() : 1);

        ((MultiSlider) binding.priceSlider).getThumb(0).setValue(itineraryPrice);
        ((MultiSlider) binding.priceSlider).setOnThumbValueChangeListener(holder.listener);
    }

    @Override
    public final ItineraryPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewInflater.inflate(parent, R.layout.viewholder_itinerary_price, parent, false);
        return new ItineraryPriceViewHolder(this, root);
    }
}
