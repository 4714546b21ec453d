/*
 * Holds the views of one search result row in final, typed fields, so callers can fill a row
 * without casting. The constructor only stores the twelve views and does no lookup or null check.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.torretra.android.controller.view.AEViewMen;
import com.torretra.android.controller.view.AEViewPreferences;

/** Views of a search result row (R.layout.viewholder_search_itinerary). */
public final class ItineraryBinding {
    public final AEViewMen placesView;
    public final AEViewPreferences preferencesView;
    public final AppCompatRatingBar ratingBar;
    public final ImageView transferImageView;
    /**
     * The route's end and start each get a name text view and an info text view, stored as
     * separate fields.
     */
    public final TextView endInfoTextView;
    public final TextView endNameTextView;
    public final TextView priceTextView;
    public final TextView ratingTextView;
    public final TextView reviewNumberTextView;
    public final TextView startInfoTextView;
    public final TextView startNameTextView;
    public final TextView timeTextView;

    /**
     * Arguments are grouped by view type, and the TextViews are sorted alphabetically by name.
     * Since eight arguments share the TextView type, passing two of them in swapped slots still
     * compiles, so callers must match this order by hand.
     */
    public ItineraryBinding(AEViewMen placesView, AEViewPreferences preferencesView, AppCompatRatingBar ratingBar,
            ImageView transferImageView, TextView endInfoTextView, TextView endNameTextView, TextView priceTextView,
            TextView ratingTextView, TextView reviewNumberTextView, TextView startInfoTextView, TextView startNameTextView,
            TextView timeTextView) {
        this.placesView = placesView;
        this.preferencesView = preferencesView;
        this.ratingBar = ratingBar;
        this.transferImageView = transferImageView;
        this.endInfoTextView = endInfoTextView;
        this.endNameTextView = endNameTextView;
        this.priceTextView = priceTextView;
        this.ratingTextView = ratingTextView;
        this.reviewNumberTextView = reviewNumberTextView;
        this.startInfoTextView = startInfoTextView;
        this.startNameTextView = startNameTextView;
        this.timeTextView = timeTextView;
    }
}
