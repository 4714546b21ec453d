package com.torretra.android.model.requests;

import android.util.Log;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Search request between two location identifiers. It holds a Filters and a Pagination from
 * construction on, and callers edit them in place.
 */
public class RequestSearchItineraries extends AEBaseSerializer {

    /**
     * Start location identifier
     */
    @SerializedName("start")
	String start;

    /**
     * End location identifier
     */
	@SerializedName("end")
    String end;

    /**
     * Filters for the search
     */
    @SerializedName("filters")
    Filters filters;

    /**
     * Pagination for the search
     */
    @SerializedName("pagination")
    Pagination pagination;

    /**
     * Constructor. Null locations become empty strings and the
     * pagination values are clamped to what the API expects.
     *
     * @param start         Start location identifier
     * @param end           End location identifier
     * @param pageNumber    Pagination page
     * @param pageSize      Pagination page size
     */
	public RequestSearchItineraries(
            String start,
            String end,
            int pageNumber,
            int pageSize) {
		this.start = start == null ? "" : start;
        this.end = end == null ? "" : end;

        // Filters
        filters = new Filters();

        // Pagination
        pagination = new Pagination(pageNumber, pageSize);
	}


    /**
     * Sets the filters from an existing instance.
     *
     * @param filters Filters
     */
    public void setFilters(Filters filters) {
        // Null is replaced by a default Filters, so getFilters() keeps returning an object that
        // callers can modify without a null check.
        if (null == filters) {
            this.filters = new Filters();
        } else {
            this.filters = filters;
        }
    }


    /**
     * Returns the filters instance to modify the values
     *
     * @return Filters instance
     */
    public Filters getFilters() {
        // Returns the stored instance itself, so changes made through it go straight into this
        // request.
        return filters;
    }


    /**
     * Filters wrapper.
     */
    @Parcel
    public static class Filters {
        // Bag size
        public static final String BIG = "big";
        public static final String SMALL = "small";
        public static final String HANDBAG = "handbag";
        // Smoke or pets
        public static final String YES = "yes";
        public static final String NO = "no";
        // Payment methods
        public static final String CASH = "cash";
        public static final String TRANSFER = "transfer";
        // Week days
        public static final int SUNDAY = 1;
        /**
         * Numbering matches Calendar.DAY_OF_WEEK, from Sunday = 1 to Saturday = 7.
         */
        public static final int MONDAY = 2;
        public static final int TUESDAY = 3;
        public static final int WEDNESDAY = 4;
        public static final int THURSDAY = 5;
        public static final int FRIDAY = 6;
        public static final int SATURDAY = 7;
        // Date format
        public static final String DATE_FORMAT = "yyyy-MM-dd";
        /**
         * 24-hour text, e.g. 7 p.m. is "19:00". Parsed Dates carry only the time of day, not a
         * meaningful date.
         */
        private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.CANADA_FRENCH);


        // Specific date
        @SerializedName("date")
        String date = "";

        // Week days
        @SerializedName("weekDays")
        List<Integer> weekDays = new ArrayList<>();

        // Time
        @SerializedName("startTime")
        String startTime = "";

        @SerializedName("endTime")
        String endTime = "";

        // Minimum seat count
        @SerializedName("seatsMin")
        Integer seatsMin = null;

        // Maximum price
        @SerializedName("priceMax")
        Integer priceMax = null;

        // Bag size
        @SerializedName("bagSize")
        String bagSize = null;

        // Smoke permitted
        @SerializedName("smoke")
        String smoke = null;

        // Pets allowed
        @SerializedName("pets")
        String pets = null;

        // Attributes

        // A/C
        @SerializedName("ac")
        Integer ac = null;

        // Bike rack
        @SerializedName("bikeRack")
        Integer bikeRack = null;

        // Ski rack
        @SerializedName("skiRack")
        Integer skiRack = null;

        // Payment method
        @SerializedName("paymentMethod")
        String paymentMethod = null;


        // Getters

        public Integer getAc() {
            return ac;
        }

        public String getBagSize() {
            return bagSize;
        }

        public Integer getBikeRack() {
            return bikeRack;
        }

        public String getEndTme() {
            return endTime;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPets() {
            return pets;
        }

        public Integer getPriceMax() {
            return priceMax;
        }

        public Integer getSeatsMin() {
            return seatsMin;
        }

        public Integer getSkiRack() {
            return skiRack;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<Integer> getWeekDays() {
            return weekDays;
        }


        /**
         * Calculate the maximum time value.
         *
         * @return  Date set with the time
         */
        public Date getMaxTime() {
            // The default "" is not null, so it reaches parse, fails and is logged. Null and
            // unparseable text both end as null.
            if (endTime == null) {
                return null;
            }

            try {
                return hourFormat.parse(endTime);
            } catch (ParseException ex) {
                Log.e("RequestSearchItinerarie", ex.getMessage(), ex);
            }

            return null;
        }


        /**
         * Calculate the minimum time value.
         *
         * @return  Date set with the time
         */
        public Date getMinTime() {
            // Same as getMaxTime: an empty start time, or one not in "HH:mm", returns null after
            // logging.
            if (startTime == null) {
                return null;
            }

            try {
                return hourFormat.parse(startTime);
            } catch (ParseException ex) {
                Log.e("RequestSearchItinerarie", ex.getMessage(), ex);
            }

            return null;
        }


        /**
         * Adds or removes a week day from the filter.
         *
         * @param weekDay       Constant identifier for the week day
         * @param addRemove     Add or remove the flag
         */
        public void selectWeekDay(Integer weekDay, boolean addRemove) {
            // Rebuilding through a set drops duplicates, so adding a day twice keeps one entry,
            // and the list order afterwards is whatever the set yields. The list must be non-null
            // and modifiable, because it is cleared and refilled in place.
            Set<Integer> set = new HashSet<>(weekDays);

            if (addRemove) {
                set.add(weekDay);
            } else {
                set.remove(weekDay);
            }

            weekDays.clear();
            weekDays.addAll(set);
        }


        public void setAc(Integer ac) {
            this.ac = ac;
        }

        public void setBagSize(String bagSize) {
            this.bagSize = bagSize;
        }

        public void setBikeRack(Integer bikeRack) {
            this.bikeRack = bikeRack;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setSkiRack(Integer skiRack) {
            this.skiRack = skiRack;
        }

        /**
         * Keeps the caller's list itself, so selectWeekDay later changes that list too.
         */
        public void setWeekdays(List<Integer> weekDays) {
            this.weekDays = weekDays;
        }


        /**
         * Sets the start and end time value from the range.
         *
         * @param minHour   Minimum hour (0 for midnight)
         * @param maxHour   Maximum hour, 24 for max
         */
        public void setHours(int minHour, int maxHour) {
            // An hour outside its accepted range leaves the matching field unchanged. Example: (8,
            // 24) gives "08:00" and "23:59", while (10, 5) sets only "10:00".
            Date minTime = null;
            Date maxTime = null;

            // Accepts 0 to 23. The calendar holds today's date, but only hour and minute survive
            // formatting.
            if (minHour >= 0 && minHour < 24) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, minHour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                minTime = calendar.getTime();
            }
            // Accepts 1 to 24, and only above minHour, even when minHour itself was rejected; e.g.
            // (-1, 5) sets only the end.
            if (maxHour > 0 && maxHour <= 24 && maxHour > minHour) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MINUTE, 0);

                // Hour 24 cannot be set within the same day, so it becomes the last minute, 23:59.
                // The seconds are not kept by "HH:mm".
                if (maxHour == 24) {
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, maxHour);
                    calendar.set(Calendar.SECOND, 0);
                }
                maxTime = calendar.getTime();
            }
            if (minTime != null) {
                startTime = hourFormat.format(minTime);
            }
            if (maxTime != null) {
                endTime = hourFormat.format(maxTime);
            }
        }


        /**
         * Sets the start and end time strings.
         *
         * @param minTime   Minimum hour
         * @param maxTime   Maximum hour
         */
        public void setHours(String minTime, String maxTime) {
            // Stored as given without a format check. Text that is not "HH:mm" makes getMinTime()
            // or getMaxTime() return null.
            startTime = minTime;
            endTime = maxTime;
        }


        /**
         * Sets the pets allowed string denoting whether it needs to have pets or not.
         *
         * @param pets  Allows pets, does not allow pets
         */
        public void setPetsAllowed(String pets) {
            this.pets = pets;
        }


        /**
         * Converts to the string value and stores it.
         *
         * @param pets  True: Allows pets, False: Does not allow pets
         */
        public void setPetsAllowed(boolean pets) {
            this.pets = pets ? YES : NO;
        }


        /**
         * Sets the maximum price allowed for the itineraries
         *
         * @param priceMaximum  Maximum price allowed
         */
        public void setPriceMaximum(int priceMaximum) {
            // Negative values become 0, e.g. -5 is stored as 0. After this call the value is not
            // null.
            this.priceMax = Math.max(0, priceMaximum);
        }


        /**
         * Sets the minimum number of seats.
         *
         * @param seatsMinimum  Minimum number of seats
         */
        public void setSeatsMinimum(int seatsMinimum) {
            // Values below 1 become 1, e.g. 0 or -2 is stored as 1.
            this.seatsMin = Math.max(1, seatsMinimum);
        }


        /**
         * Set the status of permission for smoking inside the itinerary.
         *
         * @param smoke     Allows smoking or not
         */
        public void setSmokingAllowed(String smoke) {
            this.smoke = smoke;
        }


        /**
         * Converts to the string value and stores it.
         *
         * @param smoke     True: Allows smoking, False: Does not allow smoking
         */
        public void setSmokingAllowed(boolean smoke) {
            this.smoke = smoke ? YES : NO;
        }


        /**
         * Source-retention markers with no members, so nothing reads them at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface FilterBagSize {}

        @Retention(RetentionPolicy.SOURCE)
        public @interface FilterPaymentMethod {}

        @Retention(RetentionPolicy.SOURCE)
        public @interface FilterWeekDay {}
    }


    /**
     * Pagination values.
     */
    public static class Pagination {

        // Page to request
        @SerializedName("page")
        Integer page;

        // Number of items per page
        @SerializedName("perPage")
        Integer perPage;

        /**
         * Constructor that clamps both values to at least 1.
         */
        public Pagination(int page, int perPage) {
            // For example, (0, -3) becomes page 1 with 1 item per page.
            this.page = Math.max(page, 1);
            this.perPage = Math.max(perPage, 1);
        }
    }
}
