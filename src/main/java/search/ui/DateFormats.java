/*
 * Turns a search filter into request values and labels: formatDate gives the text shown for a
 * chosen date or for repeating week days, and buildFilters copies a filter into the request's
 * Filters. Both methods are static, share no state and may be called in any order.
 */
package search.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import app.form.currency.CurrencyUtils;
import app.form.currency.WeekDays;

import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.requests.RequestSearchItineraries;

import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the search: the API's day format, the label of a date or of week days, and the request
 * filters built from a search filter.
 */
public final class DateFormats {

    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern(RequestSearchItineraries.Filters.DATE_FORMAT);

    /**
     * A date wins over week days (1 = Sunday), whose full names are joined by ", ".
     */
    public static String formatDate(Context context, String date, List<Integer> weekDays) {
        if (!CurrencyUtils.isEmpty(date)) {
            return date;
        }
        List<String> days = new ArrayList<>();
        if (weekDays != null) {
            // Day names use the first locale of the device configuration.
            Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            for (Integer day : weekDays) {
                // Subtracting 1 turns the 1-based day into an array index, so day 2 reads DAYS[1];
                // a null entry fails when unboxed.
                days.add(WeekDays.DAYS[day - 1].getDisplayName(TextStyle.FULL, locale));
            }
        }
        // A null or empty week-day list gives the empty string.
        return TextUtils.join(", ", days);
    }

    public static RequestSearchItineraries.Filters buildFilters(String date, ApiSearchFilter filter) {
        RequestSearchItineraries.Filters filters = new RequestSearchItineraries.Filters();
        filters.setDate(date);
        // A new list is built, so later changes to the filter's list do not reach the request; a
        // null list becomes an empty one.
        filters.setWeekdays(filter.getWeekDays() == null ? new ArrayList<>() : new ArrayList<>(filter.getWeekDays()));
        filters.setHours(filter.getStartTime(), filter.getEndTme());
        if (filter.getSeatsMin() != null) filters.setSeatsMinimum(filter.getSeatsMin());
        if (filter.getPriceMax() != null) filters.setPriceMaximum(filter.getPriceMax());
        filters.setBagSize(filter.getBagSize());
        filters.setSmokingAllowed(filter.getSmoke());
        filters.setPetsAllowed(filter.getPets());
        // Each equipment option is sent as 1 when present and otherwise left unset.
        if (filter.hasAC()) filters.setAc(1);
        if (filter.hasBikeRack()) filters.setBikeRack(1);
        if (filter.hasSkiRack()) filters.setSkiRack(1);
        filters.setPaymentMethod(filter.getPaymentMethod());
        return filters;
    }
}
