/*
 * Turns an ApiSearchFilter into a vertical summary of the search. The constructor inflates
 * aeview_filters, looks up six required children in a fixed order, builds the binding from them
 * and reads the compact flag; if a lookup fails, it throws with the resource name of the first
 * child not found. setFilters fills each child from the filter: city text, a formatted date,
 * preference icons for the AEViewPreferences child, and time, seat and price lines. Each of those
 * three lines is hidden when its filter value is absent or a default. Compact mode then hides the
 * city and date views.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FiltersBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.api.search.ApiSearchFilter;

import app.form.currency.CurrencyUtils;
import app.glide.StyleableAttrs;
import search.ui.DateFormats;
import views.ViewFinder;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AEViewFilters extends LinearLayout {
    /** Current binding to the layout aeview_filters.xml */
    public final FiltersBinding binding;
    /**
     * Read once in the constructor from index 0 of StyleableAttrs.attrGroupM, with false as the
     * default; setFilters checks it last, so it overrides the visibility already set for the city
     * and date views.
     */
    public final boolean compact;

    /**
     * Each lookup sets missingId before it runs, so the first null result falls through with
     * missingId naming that view; binding and compact are assigned only on the path that returns.
     */
    public AEViewFilters(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.aeview_filters, this);

        // Find every required child view, remembering the id of the one that may be missing
        int missingId = R.id.days;
        TextView days = (TextView) ViewFinder.findChildViewById(this, R.id.days);
        if(days != null) {
            missingId = R.id.destination;
            TextView destination = (TextView) ViewFinder.findChildViewById(this, R.id.destination);
            if(destination != null) {
                missingId = R.id.preferences_view;
                AEViewPreferences preferencesView = (AEViewPreferences) ViewFinder.findChildViewById(this, R.id.preferences_view);
                if(preferencesView != null) {
                    missingId = R.id.price_max;
                    TextView priceMax = (TextView) ViewFinder.findChildViewById(this, R.id.price_max);
                    if(priceMax != null) {
                        missingId = R.id.seats_needed;
                        TextView seatsNeeded = (TextView) ViewFinder.findChildViewById(this, R.id.seats_needed);
                        if(seatsNeeded != null) {
                            missingId = R.id.time_interval;
                            TextView timeInterval = (TextView) ViewFinder.findChildViewById(this, R.id.time_interval);
                            if(timeInterval != null) {
                                binding = new FiltersBinding(this, days, destination, preferencesView, priceMax, seatsNeeded, timeInterval);
                                TypedArray xAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrGroupM);
                                compact = xAttrs.getBoolean(0,false);
                                xAttrs.recycle();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message ends in id/days
        // when the first lookup failed.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setFilters(ApiSearchFilter filter) {
        // Cities
        String fromCity = filter.getStart();
        String toCity = filter.getEnd();
        // Only the text before the first ", " is kept: "Québec, QC, Canada" becomes "Québec", and
        // a string without that separator is kept whole.
        if(fromCity != null) fromCity = fromCity.split(", ")[0];
        if(toCity != null) toCity = toCity.split(", ")[0];
        boolean withCities = !CurrencyUtils.isEmpty(fromCity) && !CurrencyUtils.isEmpty(toCity);

        ((TextView) binding.n).setVisibility(VISIBLE);
        // Four cases: only a start city uses general_from, only an end city uses general_to, both
        // use general_itinerary_cities, and neither hides the view just made visible.
        if(!CurrencyUtils.isEmpty(fromCity) && CurrencyUtils.isEmpty(toCity)) {
            ((TextView) binding.n).setText(getContext().getString(R.string.general_from, fromCity));
        }
        else if(CurrencyUtils.isEmpty(fromCity) && !CurrencyUtils.isEmpty(toCity)) {
            ((TextView) binding.n).setText(getContext().getString(R.string.general_to, toCity));
        }
        else if (withCities) {
            ((TextView) binding.n).setText(getContext().getString(R.string.general_itinerary_cities,
                    fromCity,
                    toCity));
        }
        else {
            ((TextView) binding.n).setVisibility(GONE);
        }

        // Date
        List<Integer> weekdays = filter.getWeekDays();
        ((TextView) binding.m).setText(DateFormats.formatDate(getContext(), filter.getDate(), weekdays));

        // Preferences
        ApiPreferences preferences = new ApiPreferences();
        // A null bag size or "handbag" adds nothing, so only other sizes produce a bagSize
        // preference.
        if(filter.getBagSize() != null && !filter.getBagSize().equals("handbag")) preferences.add(
                new Preference("bagSize", filter.getBagSize())
        );
        // Any non-null value adds a preference that is true only for exactly "yes", so "no" is
        // stored as false rather than skipped; pets below works the same way.
        if(filter.getSmoke() != null) preferences.add(
                new Preference("smoke", filter.getSmoke().equals("yes"))
        );
        if(filter.getPets() != null) preferences.add(
                new Preference("pets", filter.getPets().equals("yes"))
        );
        // These three are added only when true, so the stored value is always true and a missing
        // option shows no icon.
        if(filter.hasAC()) preferences.add(
                new Preference("airConditioner", filter.hasAC())
        );
        if(filter.hasBikeRack()) preferences.add(
                new Preference("bikeRack", filter.hasBikeRack())
        );
        if(filter.hasSkiRack()) preferences.add(
                new Preference("skiRack", filter.hasSkiRack())
        );
        if(filter.getPaymentMethod() != null) preferences.add(
                new Preference("paymentMethod", filter.getPaymentMethod())
        );
        // An empty set hides the preferences child; otherwise its icons are tinted with
        // ae_dark_blue.
        if(!preferences.isEmpty()) {
            ((AEViewPreferences) binding.p).setPreferencesWithTint(preferences, R.color.ae_dark_blue);
            ((AEViewPreferences) binding.p).setVisibility(VISIBLE);
        }
        else ((AEViewPreferences) binding.p).setVisibility(GONE);

        // Time slot
        Date minTime = filter.getMinTime();
        Date maxTime = filter.getMaxTime();
        // Shown only when both dates exist and the window is narrower than the full day: 00:00 to
        // 23:59 hides the line, 08:00 to 23:59 shows it. Each date is passed twice so the pattern
        // can format it in two conversions.
        if(minTime != null && maxTime != null && (!filter.getStartTime().equals("00:00") || !filter.getEndTme().equals("23:59"))) {
            ((TextView) binding.s).setText(String.format(
                    Locale.CANADA_FRENCH,
                    getResources().getString(R.string.search_filter_locked_time),
                    minTime,
                    minTime,
                    maxTime,
                    maxTime)
            );
            ((TextView) binding.s).setVisibility(VISIBLE);
        }
        else ((TextView) binding.s).setVisibility(GONE);

        // Seats needed
        if(filter.getSeatsMin() != null && filter.getSeatsMin() > 1) {
            ((TextView) binding.r).setText(getContext().getString(R.string.search_filter_locked_seats, filter.getSeatsMin()));
            ((TextView) binding.r).setVisibility(VISIBLE);
        }
        else ((TextView) binding.r).setVisibility(GONE);

        // Price max
        if(filter.getPriceMax() != null) {
            ((TextView) binding.q).setText(getContext().getString(R.string.search_filter_locked_price, filter.getPriceMax()));
            ((TextView) binding.q).setVisibility(VISIBLE);
        }
        else ((TextView) binding.q).setVisibility(GONE);

        // By this point the seat line shows only for a minimum above 1 (2 shows, 1 hides) and the
        // price line for any non-null maximum. Running last, this hides the city and date views
        // even when the steps above made them visible.
        if (compact) {
            ((TextView) binding.n).setVisibility(View.GONE);
            ((TextView) binding.m).setVisibility(View.GONE);
        }
    }
}
