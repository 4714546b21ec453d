/*
 * Builds the holder for one itinerary row by looking up each child view by id and bundling the
 * views into an ItineraryBinding, which ItineraryAdapter fills when it binds the row. The
 * constructor checks the views one at a time in a fixed order, nesting each check inside the
 * previous success. The first missing view stops construction with a NullPointerException that
 * names it. Three container layouts are only checked and not kept, and the root must be a
 * ConstraintLayout.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewMen;
import com.torretra.android.controller.view.AEViewPreferences;

import app.binding.ItineraryBinding;
import views.ViewFinder;

public final class ItineraryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so that binding can reach the adapter's items list when it picks the row's alternating
     * background.
     */
    public final ItineraryAdapter adapter;

    // Views
    public final ItineraryBinding binding;

    /**
     * itemView is the row the adapter inflated for view types 0 and 1.
     */
    public ItineraryViewHolder(final ItineraryAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

        // missingId is set to each id just before that id is looked up, so at the throw below it
        // holds exactly the view that was not found. For example, if the places and preferences
        // views exist but the rating bar does not, the chain stops at that check with missingId
        // set to the rating bar's id. When several views are missing, only the earliest in this
        // order is reported.
        int missingId = R.id.aeviewmen_search_itinerary_viewholder_places;
        AEViewMen placesView = (AEViewMen) ViewFinder.findChildView(itemView, R.id.aeviewmen_search_itinerary_viewholder_places);
        if (placesView != null) {
            missingId = R.id.aeviewpreferences_search_itinerary_viewholder;
            AEViewPreferences preferencesView = (AEViewPreferences) ViewFinder.findChildView(itemView,
                    R.id.aeviewpreferences_search_itinerary_viewholder);
            if (preferencesView != null) {
                missingId = R.id.appcompatratingbar_search_itinerary_viewholder;
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.findChildView(itemView,
                        R.id.appcompatratingbar_search_itinerary_viewholder);
                if (ratingBar != null) {
                    missingId = R.id.imageView_search_itinerary_viewholder_transfer;
                    ImageView transferImageView = (ImageView) ViewFinder.findChildView(itemView,
                            R.id.imageView_search_itinerary_viewholder_transfer);
                    if (transferImageView != null) {
                        missingId = R.id.layout3;
                        // The three containers are looked up only to prove they exist. Because of
                        // the cast, a view with that id but another class throws
                        // ClassCastException instead of being reported as missing.
                        if ((ConstraintLayout) ViewFinder.findChildView(itemView, R.id.layout3) != null) {
                            missingId = R.id.linearLayout1;
                            if ((ConstraintLayout) ViewFinder.findChildView(itemView, R.id.linearLayout1) != null) {
                                missingId = R.id.linearLayout2;
                                if ((ConstraintLayout) ViewFinder.findChildView(itemView, R.id.linearLayout2) != null) {
                                    missingId = R.id.textview_search_itinerary_viewholder_end_info;
                                    TextView endInfoTextView = (TextView) ViewFinder.findChildView(itemView,
                                            R.id.textview_search_itinerary_viewholder_end_info);
                                    if (endInfoTextView != null) {
                                        missingId = R.id.textview_search_itinerary_viewholder_end_name;
                                        TextView endNameTextView = (TextView) ViewFinder.findChildView(itemView,
                                                R.id.textview_search_itinerary_viewholder_end_name);
                                        if (endNameTextView != null) {
                                            missingId = R.id.textview_search_itinerary_viewholder_price;
                                            TextView priceTextView = (TextView) ViewFinder.findChildView(itemView,
                                                    R.id.textview_search_itinerary_viewholder_price);
                                            if (priceTextView != null) {
                                                missingId = R.id.textview_search_itinerary_viewholder_rating;
                                                TextView ratingTextView = (TextView) ViewFinder.findChildView(itemView,
                                                        R.id.textview_search_itinerary_viewholder_rating);
                                                if (ratingTextView != null) {
                                                    missingId = R.id.textview_search_itinerary_viewholder_review_number;
                                                    TextView reviewNumberTextView = (TextView) ViewFinder.findChildView(itemView,
                                                            R.id.textview_search_itinerary_viewholder_review_number);
                                                    if (reviewNumberTextView != null) {
                                                        missingId = R.id.textview_search_itinerary_viewholder_start_info;
                                                        TextView startInfoTextView = (TextView) ViewFinder.findChildView(itemView,
                                                                R.id.textview_search_itinerary_viewholder_start_info);
                                                        if (startInfoTextView != null) {
                                                            missingId = R.id.textview_search_itinerary_viewholder_start_name;
                                                            TextView startNameTextView = (TextView) ViewFinder.findChildView(itemView,
                                                                    R.id.textview_search_itinerary_viewholder_start_name);
                                                            if (startNameTextView != null) {
                                                                missingId = R.id.textview_search_itinerary_viewholder_time;
                                                                TextView timeTextView = (TextView) ViewFinder.findChildView(itemView,
                                                                        R.id.textview_search_itinerary_viewholder_time);
                                                                // The root cast just below throws
                                                                // ClassCastException, not the missing-view
                                                                // exception, if the inflated root is another kind of
                                                                // layout.
                                                                if (timeTextView != null) {
                                                                    // The root of the layout must be a ConstraintLayout
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                                                                    // Several arguments share the TextView type, so
                                                                    // swapping two of them would still compile but bind
                                                                    // the wrong views.
                                                                    binding = new ItineraryBinding(placesView, preferencesView,
                                                                            ratingBar, transferImageView, endInfoTextView,
                                                                            endNameTextView, priceTextView, ratingTextView,
                                                                            reviewNumberTextView, startInfoTextView,
                                                                            startNameTextView, timeTextView);
                                                                    // Returning here is the only way out of the
                                                                    // constructor without the exception below; every
                                                                    // failed check falls through to it.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message says which
        // view the layout lacks.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
