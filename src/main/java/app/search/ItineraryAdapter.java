/*
 * Feeds the search results list and its sticky date headers. setItems turns raw nested objects
 * into sorted ItineraryItem rows and resets the header-id table. getItemViewType passes each row's
 * type to onCreateViewHolder, which picks one of three layouts, and onBindViewHolder fills the
 * matching holder from the item at that position. getHeaderId groups rows into headers by giving
 * each distinct formatted date one number, and onBindHeaderViewHolder prints that date. Holders
 * keep a reference back to this adapter, which itinerary binding uses to read items when choosing
 * a row's background.
 */
package app.search;

import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AETextViewWithImage;
import com.torretra.android.model.api.ApiNestedObject;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;

import app.callback.TermsLinkSpan;
import app.search.pickup.ActionClickListener;
import app.ui.itinerary.ItemListener;

import compat.ColorResolver;
import compat.DrawableLoader;

import headers.HeaderIdAdapter;

import ui.ViewInflater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ItineraryAdapter extends RecyclerView.Adapter implements HeaderIdAdapter {

    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Maps a date string's hashCode to a header id. It is cleared together with items, so ids
     * restart at 0 for each new result set.
     */
    public final HashMap<Integer, Long> stableIds = new HashMap<>();

    /**
     * Text shown by the bottom row; setItems resets it to null, which binds as an empty string.
     */
    public String filterText = null;

    public ItemListener listener;
    /** The same screen as listener, as the no-results row's link reads it. */
    public ItemListener activity;

    /**
     * Returns an id shared by all items with the same formatted date.
     */
    public final long getHeaderId(final int position) {

        String dateFormatted = "";
        ApiSearchItinerary itinerary = items.get(position).getItinerary();

        if (itinerary != null) {
            dateFormatted = itinerary.getDateFormatted();
        }

        // Ids are handed out in the order dates are first asked for: the dates Mon, Mon, Tue give
        // 0, 0, 1. Rows without an itinerary share the id of the empty string, and two dates with
        // equal hashCode would share one header.
        int hash = dateFormatted.hashCode();

        if (!stableIds.containsKey(hash)) {

            stableIds.put(hash, (long) stableIds.size());
        }

        return stableIds.get(hash);
    }

    public final void setItems(final ArrayList<ApiNestedObject> itineraries) {

        ArrayList<ApiSearchItinerary> newItineraries;
        newItineraries = new ArrayList<>();

        filterText = null;

        // Walks the input from the end. A null list starts at -1, so the loop is skipped and the
        // adapter ends up empty. Null entries and entries without attributes are dropped, and
        // attributes of another type fail the cast.
        for (int i = itineraries != null ? itineraries.size() - 1 : -1; i >= 0; --i) {

            ApiNestedObject nestedObject = itineraries.get(i);

            if (nestedObject != null && nestedObject.getAttributes() != null) {
                ApiSearchItinerary itinerary = (ApiSearchItinerary) nestedObject.getAttributes();
                newItineraries.add(itinerary);
            }
        }

        // sort itineraries
        Collections.sort(newItineraries);

        // The order comes from ApiSearchItinerary's natural ordering. Because Collections.sort is
        // stable, itineraries that compare equal keep the reversed input order.
        items.clear();
        stableIds.clear();

        for (int i = 0, count = newItineraries.size(); i < count; ++i) {

            final ApiSearchItinerary itinerary = newItineraries.get(i);
            // Every row built here gets stored type 1, which ItineraryItem reports as the
            // itinerary view type; no bottom or no-results rows are added here.
            final ItineraryItem item = new ItineraryItem(itinerary, 1);

            items.add(item);
        }

        notifyDataSetChanged();
    }

    /**
     * Gets the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Binds the item at the given position to the given view holder.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItineraryViewHolder) {

            final ItineraryViewHolder vh = (ItineraryViewHolder) holder;
            ApiSearchItinerary itinerary = items.get(position).getItinerary();

            // A row without an itinerary loses any click listener left over from the holder's
            // previous use.
            if (itinerary == null) {

                vh.itemView.setOnClickListener(null);

            } else {

                vh.itemView.setOnClickListener(new ActionClickListener(9, vh, itinerary));
            }

            // Change background
            int viewPosition = vh.getAdapterPosition();

            // getAdapterPosition can be -1 while updates are pending, so the background is changed
            // only for a valid position.
            if (viewPosition >= 0 && viewPosition < vh.adapter.items.size()) {

                int backSig = 0;

                int i = viewPosition;

                // Counts the steps back from this row until it reaches a row of view type 0 or
                // passes the top. With four type-1 rows, row 2 counts 3 (odd, so blue), row 1
                // counts 2 (white) and row 0 counts 1 (blue), so backgrounds alternate starting
                // with blue. A type-0 row counts 0 and gets white.
                while (i >= 0 && vh.adapter.items.get(i).getViewType() != 0) {

                    --i;
                    ++backSig;
                }

                int drawableRes = backSig % 2 != 0 ? R.drawable.search_result_blue : R.drawable.search_result_white;
                vh.itemView.setBackground(DrawableLoader.getDrawable(vh.itemView.getContext(), drawableRes));
            }

            vh.binding.timeTextView.setText(itinerary == null ? "" : itinerary.getTime());
            vh.binding.transferImageView.setVisibility(itinerary.isCPS() ? View.VISIBLE : View.INVISIBLE);

            ApiDeparture departure = null;

            if (itinerary.getDeparture() != null) {
                departure = itinerary.getDeparture();
            }

            vh.binding.startNameTextView.setText(departure == null ? "" : departure.getShortName());
            vh.binding.startInfoTextView.setText(departure == null ? "" : departure.getAddressInfo());

            ApiDeparture destination = null;

            if (itinerary.getDestination() != null) {
                destination = itinerary.getDestination();

            }

            vh.binding.endNameTextView.setText(destination == null ? "" : destination.getShortName());
            vh.binding.endInfoTextView.setText(destination == null ? "" : destination.getAddressInfo());
            vh.binding.priceTextView.setText(String.format(Locale.CANADA_FRENCH, "%s", itinerary.getPriceFormatted()));

            int available = itinerary.getSeatsAvailable();
            // Booked seats are the total minus the free ones: 4 seats with 1 free gives 3 blue and
            // 1 white.
            int booked = itinerary.getSeats() - available;

            vh.binding.placesView.setBlueCount(booked);
            vh.binding.placesView.setWhiteCount(available);

            AEContentDisplay contentDisplay = new AEContentDisplay(itinerary.getContent(), null, itinerary.getContentHighlight());

            ApiDriver driver = itinerary.getDriver();
            // A missing driver counts as a rating of 0, and further down as "0" reviews.
            double rating = driver == null ? 0 : driver.getOverallRating();

            // The placeholder text is set only for a rating of exactly 0. The visibility lines
            // below decide whether the text or the bar shows, and with no driver both are hidden.
            vh.binding.ratingTextView.setText(rating == 0d ? contentDisplay.getString("rating.not rated") : "");
            vh.binding.ratingBar.setRating((float) rating);

            vh.binding.ratingTextView.setVisibility(driver != null && !driver.isRated() ? View.VISIBLE : View.GONE);
            vh.binding.ratingBar.setVisibility(driver != null && driver.isRated() ? View.VISIBLE : View.GONE);

            String nbReviewsFormatted = driver == null ? "0" : driver.getOverallNbReviewsFormatted();
            vh.binding.reviewNumberTextView.setText(String.format("(%s)", nbReviewsFormatted));

            vh.binding.preferencesView.setGravity(Gravity.START);
            ApiPreferences preferences = itinerary.getPreferences();

            // Add the intermediate cities as a preference.
            if (itinerary.hasIntermediateCities()) {

                if (preferences == null) {
                    preferences = new ApiPreferences();
                }

                // The flag is added to the object getPreferences returned, or to a new one when
                // that was null, so the preferences view shows intermediate cities like any other
                // preference.
                preferences.add(new Preference("intermediateCities", Boolean.TRUE));
            }

            vh.binding.preferencesView.setPreferencesWithTint(preferences, R.color.announce_blue);

        } else if (holder instanceof BottomViewHolder) {

            final BottomViewHolder bh = (BottomViewHolder) holder;
            // A null filter text binds as an empty string, so the row never shows text from an
            // earlier bind.
            bh.textBinding.textView.setText(bh.adapter.filterText == null ? "" : bh.adapter.filterText);

        } else if (holder instanceof NoResultsViewHolder) {

            final NoResultsViewHolder nh = (NoResultsViewHolder) holder;
            // The cast assumes a type-3 row holds a NoResultsItem, whose display supplies both
            // strings.
            final NoResultsItem item = (NoResultsItem) items.get(position);

            AEContentDisplay display = item.display;
            androidx.appcompat.app.TwoViewBinding binding = nh.binding;

            ((AETextViewWithImage) binding.o).setText(display.getString("itinerary.oops"));

            // The link span and the primary-colour span are passed along with the
            // activate-notifications key. LinkMovementMethod, set below, is what lets the link
            // span receive taps.
            List spans = Arrays.asList(new Object[]{new TermsLinkSpan(nh, 2),
                    new ForegroundColorSpan(ColorResolver.getColor(nh.itemView.getContext(), R.color.colorPrimary))});

            ((TextView) binding.n)
                    .setText(display.getSpannableString("itinerary.notifications", "itinerary.activate notifications", spans));
            ((TextView) binding.n).setClickable(true);
            ((TextView) binding.n).setFocusable(true);
            ((TextView) binding.n).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types 0 and 1 share the itinerary layout; any type outside 0 to 3 yields null.
        switch (viewType) {

            case 1:
            case 0:
                final View itinerary = ViewInflater.inflate(parent, R.layout.viewholder_search_itinerary, parent, false);
                return new ItineraryViewHolder(this, itinerary);

            case 2:
                final View bottom = ViewInflater.inflate(parent, R.layout.viewholder_search_itinerary_bottom, parent, false);
                return new BottomViewHolder(this, bottom);

            case 3:
                final View noResults = ViewInflater.inflate(parent, R.layout.viewholder_search_itinerary_no_results, parent, false);
                return new NoResultsViewHolder(this, noResults);

            default:
                return null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every header uses the date layout; onBindHeaderViewHolder fills in its text.
        return new DateViewHolder(ViewInflater.inflate(parent, R.layout.viewholder_search_itinerary_date, parent, false));
    }

    /** The header of a group of rows shows their date. */
    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the date from the row at the given position, so it matches the value getHeaderId
        // hashed for that row. A row with no itinerary shows an empty header.
        ApiSearchItinerary itinerary = items.get(position).getItinerary();
        ((DateViewHolder) holder).dateBinding.textView.setText(itinerary == null ? "" : itinerary.getDateFormatted());
    }

    @Override
    public final int getItemViewType(final int position) {
        return items.get(position).getViewType();
    }
}
