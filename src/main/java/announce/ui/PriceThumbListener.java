package announce.ui;

import android.widget.TextView;

import com.torretra.android.model.api.search.ApiSearchItinerary;

import app.form.currency.CurrencyUtils;
import io.apptik.widget.MultiSlider;

/**
 * The price slider of one itinerary row: the moved value becomes the row's price text and the
 * itinerary's price (which priceById reads), then the list's listener is told.
 */
public final class PriceThumbListener implements MultiSlider.OnThumbValueChangeListener {

    public final ItineraryPriceViewHolder holder;

    public PriceThumbListener(ItineraryPriceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValueChanged(MultiSlider slider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        ((TextView) holder.binding.priceText).setText(CurrencyUtils.formatCurrency(value));
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < holder.adapter.itineraries.size()) {
            ApiSearchItinerary itinerary = holder.adapter.itineraries.get(position);
            if (itinerary != null) itinerary.setPrice(value);
        }
        if (holder.adapter.listener != null) holder.adapter.listener.refresh();
    }
}
