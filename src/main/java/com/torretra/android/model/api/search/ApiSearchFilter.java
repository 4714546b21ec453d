/*
 * Search criteria kept in an ApiSearchFilterAttributes object, filled by Gson and made parcelable
 * by Parceler. Most accessors read or write straight through to that object, and some setters
 * normalise values: a null start or end becomes "", while an empty date or week-day list, or a
 * false feature flag, becomes null. Equality rests on the attributes alone, and isSaved uses it to
 * find this filter in a list. Times are stored as "HH:mm" strings, which setHours builds and
 * getMinTime and getMaxTime parse back, all through one shared formatter.
 */
package com.torretra.android.model.api.search;

import android.util.Log;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSearchFilter {

    public static final String MIN_TIME_DEFAULT = "00:00";
    public static final String MAX_TIME_DEFAULT = "23:59";
    /**
     * "HH" gives 24-hour hours, so 9 pm formats as "21:00".
     */
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.CANADA_FRENCH);

    @SerializedName("id")
    public Integer id;

    @SerializedName("attributes")
    ApiSearchFilterAttributes attributes;

    @SerializedName("type")
    String type;


    /**
     * Parceler's read and Gson both call this constructor, and it gives them a fresh attributes
     * object that the accessors can dereference.
     */
    public ApiSearchFilter() {
        attributes = new ApiSearchFilterAttributes();
    }

    public ApiSearchFilter(ApiSearchFilterAttributes attributes) {
        this(null, attributes);
    }

    /**
     * The accessors below dereference attributes, so callers must pass a non-null object.
     */
    public ApiSearchFilter(Integer id, ApiSearchFilterAttributes attributes) {
        this.id = id;
        this.attributes = attributes;
    }

    public ApiSearchFilter(ApiSearchFilter another) {
        this.id = another.id;
        this.type = another.type;
        // Builds a new attributes object from the other's, so setters called on this copy act on
        // that new object.
        this.attributes = new ApiSearchFilterAttributes(another.getAttributes());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ApiSearchFilter filter = (ApiSearchFilter) obj;
        // Only attributes are compared, so two filters with different id or type but the same
        // criteria are equal; hashCode hashes that one field so it stays consistent with this.
        return this.attributes.equals(filter.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attributes);
    }

    // region  -- w/r/t Notifications --
    public boolean isNotified() {
        // True when any of the three channels holds a value that is neither null nor 0; for
        // example, notifyBySms = 0 with notifyByEmail = 1 gives true.
        return (attributes.notifyBySms != null && attributes.notifyBySms != 0) ||
                (attributes.notifyByEmail != null && attributes.notifyByEmail != 0) ||
                (attributes.notifyByPhone != null && attributes.notifyByPhone != 0);
    }

    public int getNotifications() {
        return isNotified() ? 1 : 0;
    }
    // endregion

    public ApiSearchFilterAttributes getAttributes() {
        return attributes;
    }

    // region -- w/r/t Saved Searches --
    public boolean isSaved(List<ApiSearchFilter> filters) {

        // The list and its entries must be non-null; a match means equal attributes, whatever the
        // id.
        for (ApiSearchFilter filter : filters) {
            if (filter.equals(this)) {
                return true;
            }
        }

        return false;

    }

    // endregion Saved Searches

    // region -- Setters and Getters --
    public String getStart() {
        return attributes.start;
    }

    public void setStart(String start) {
        // A null start is stored as "", the opposite of setDate, which turns "" into null.
        attributes.start = (start == null) ? "" : start;
    }

    public String getEnd() {
        return attributes.end;
    }

    public void setEnd(String end) {
        attributes.end = (end == null) ? "" : end;
    }

    public String getDate() {
        return attributes.date;
    }

    public void setDate(String date) {
        attributes.date = (date != null && date.equals("")) ? null : date;
    }

    public String getStartTime() {
        return attributes.startTime;
    }

    public void setStartTime(String startTime) {
        attributes.startTime = startTime;
    }

    public String getEndTme() {
        return attributes.endTime;
    }

    public void setEndTime(String endTime) {
        attributes.endTime = endTime;
    }

    public List<Integer> getWeekDays() {
        return attributes.weekDays;
    }

    public void setWeekDays(List<Integer> weekDays) {
        // An empty list is stored as null.
        attributes.weekDays = (weekDays != null && weekDays.isEmpty()) ? null : weekDays;
    }

    public boolean hasBikeRack() {
        // Flags are stored as 1 or null, not 1 or 0: true sets 1, false clears to null, and each
        // has-method tests for exactly 1.
        return Objects.equals(attributes.bikeRack, 1);
    }

    public void setHasBikeRack(boolean hasBikeRack) {
        attributes.bikeRack = hasBikeRack ? 1 : null;
    }

    public boolean hasAC() {
        return Objects.equals(attributes.ac, 1);
    }

    public void setHasAC(boolean hasAC) {
        attributes.ac = hasAC ? 1 : null;
    }

    public boolean hasSkiRack() {
        return Objects.equals(attributes.skiRack, 1);
    }

    public void setHasSkiRack(boolean hasSkiRack) {
        attributes.skiRack = hasSkiRack ? 1 : null;
    }

    public String getPets() {
        return attributes.pets;
    }

    public void setPets(String value) {
        attributes.pets = value;
    }

    public String getSmoke() {
        // Maps 1 to "yes", null to null, and any other value, such as 0, to "no".
        if (attributes.smoke == null) {
            return null;
        } else if (attributes.smoke == 1) {
            return "yes";
        } else {
            return "no";
        }
    }

    public void setSmoke(String booleanValue) {
        if (booleanValue == null) {
            attributes.smoke = null;
        } else {
            // Only the exact, case-sensitive "yes" stores 1; any other non-null text, such as
            // "Yes", stores 0.
            if (booleanValue.equals("yes")) {
                attributes.smoke = 1;
            } else {
                attributes.smoke = 0;
            }
        }
    }

    public Integer getPriceMax() {
        return attributes.priceMax;
    }

    public void setPriceMax(Integer priceMax) {
        attributes.priceMax = priceMax;
    }

    public Integer getSeatsMin() {
        return attributes.seatsMin;
    }

    public void setSeatsMin(Integer seatsMin) {
        attributes.seatsMin = seatsMin;
    }

    public String getPaymentMethod() {
        return attributes.paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        attributes.paymentMethod = paymentMethod;
    }

    public String getBagSize() {
        return attributes.bagSize;
    }

    public void setBagSize(String bagSize) {
        attributes.bagSize = bagSize;
    }

    // endregion

    // region -- Time Helpers --

    /*
    Sets the 'start time' and 'end time' from hours of the day.
    Values out of range fall back to the default pair
    StartTime = "00:00"
    EndTime = "23:59"
     */

    public void setHours(int startTime, int EndTime) {
        Date minTime = null;
        Date maxTime = null;

        if (startTime >= 0 && startTime < 24) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, startTime);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            minTime = calendar.getTime();
        }

        // HOUR_OF_DAY 24 would roll over and format as "00:00", so 24 is written as 23:59; for
        // example, setHours(8, 24) gives "08:00" and "23:59", and setHours(10, 6) gives "10:00"
        // and "23:59".
        if (EndTime > 0 && EndTime <= 24 && EndTime > startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            if (EndTime != 24) {
                calendar.set(Calendar.HOUR_OF_DAY, EndTime);
                calendar.set(Calendar.MINUTE, 0);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
            }
            maxTime = calendar.getTime();
        }

        if (minTime != null) {
            attributes.startTime = hourFormat.format(minTime);
        } else {
            attributes.startTime = MIN_TIME_DEFAULT;
        }

        if (maxTime != null) {
            attributes.endTime = hourFormat.format(maxTime);
        } else {
            attributes.endTime = MAX_TIME_DEFAULT;
        }
    }

    public Date getMinTime() {
        // A parse failure is logged rather than thrown, and null comes back; the parsed Date
        // carries only the hour and minute, on the formatter's default epoch day, not today.
        if (attributes.startTime == null) return null;
        try {
            return hourFormat.parse(attributes.startTime);
        } catch (ParseException exception) {
            Log.e("ApiSearchFilter", exception.getMessage(), exception);
        }
        return null;
    }

    public Date getMaxTime() {
        if (attributes.endTime == null) return null;
        try {
            return hourFormat.parse(attributes.endTime);
        } catch (ParseException exception) {
            Log.e("ApiSearchFilter", exception.getMessage(), exception);
        }
        return null;
    }

    // endregion

}
