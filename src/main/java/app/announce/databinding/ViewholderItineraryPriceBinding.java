package app.announce.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of one itinerary price row (viewholder_itinerary_price): the price part (price text
 * and slider), the route title.
 */
public final class ViewholderItineraryPriceBinding {

    public final LinearLayout root;
    public final View priceLayout;
    /** The price slider, also read as slider. */
    public final View priceSlider, slider;
    public final View titleText;
    public final View priceText;

    public ViewholderItineraryPriceBinding(LinearLayout root, View priceLayout, View priceSlider, View titleText, View priceText) {
        this.root = root;
        this.priceLayout = priceLayout;
        this.priceSlider = this.slider = priceSlider;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
