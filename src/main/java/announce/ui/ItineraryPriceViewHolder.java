/*
 * Holds one row of the itinerary price list, made of a slider, a from–to label and a price label.
 * The constructor finds the required views, builds the row binding, and attaches a
 * PriceThumbListener to the slider. getItineraryId maps the row's adapter position back to the
 * itinerary id that AnnounceCarFragment.getPriceMap uses as its key.
 */
package announce.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.announce.databinding.ViewholderItineraryPriceBinding;
import views.ViewFinder;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchItinerary;

import io.apptik.widget.MultiSlider;


public final class ItineraryPriceViewHolder extends RecyclerView.ViewHolder {

    public final ViewholderItineraryPriceBinding binding;
    public final PriceThumbListener listener = new PriceThumbListener(this);
    public final ItineraryPriceAdapter adapter;

    public ItineraryPriceViewHolder(ItineraryPriceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // missingId always names the view about to be looked up, so the single throw below reports
        // the first view that was not found.
        int missingId = R.id.linearlayout_itinerary_price_wielholder_slider;
        LinearLayout slider = ViewFinder.find(view, R.id.linearlayout_itinerary_price_wielholder_slider);
        if (slider != null) {
            missingId = R.id.multislider_itinerary_price_viewholder;
            MultiSlider multiSlider = ViewFinder.find(view, R.id.multislider_itinerary_price_viewholder);
            if (multiSlider != null) {
                missingId = R.id.textview_itinerary_price_viewholder_from_to;
                TextView fromTo = ViewFinder.find(view, R.id.textview_itinerary_price_viewholder_from_to);
                if (fromTo != null) {
                    missingId = R.id.textview_itinerary_price_viewholder_price;
                    TextView price = ViewFinder.find(view, R.id.textview_itinerary_price_viewholder_price);
                    if (price != null) {
                        binding = new ViewholderItineraryPriceBinding((LinearLayout) view, slider, multiSlider, fromTo, price);
                        // The listener is attached only after the binding exists, because the
                        // listener is created with this holder.
                        multiSlider.setOnThumbValueChangeListener(listener);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns null for positions outside the adapter's list, such as NO_POSITION (-1) when the row
     * has no current position. Otherwise it returns the id of the itinerary at that position.
     */
    public final String getItineraryId() {
        int pos = getAdapterPosition();
        if (pos < 0 || pos >= adapter.itineraries.size()) {
            return null;
        }
        ApiSearchItinerary entry = (ApiSearchItinerary) adapter.itineraries.get(pos);
        return entry.getId();
    }
}
