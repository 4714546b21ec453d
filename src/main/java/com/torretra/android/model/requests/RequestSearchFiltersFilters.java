/*
 * Copies an ApiSearchFilter into flat request fields. Top-level values come from the filter's
 * getters, and the seven attribute values come from the object returned by getAttributes(). A null
 * filter, or a null attributes object, stops the constructor with a NullPointerException.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.search.ApiSearchFilter;

import java.util.List;

/**
 * Transforms the ApiSearchFilter to the request filters
 */
public class RequestSearchFiltersFilters {

    String date;
    List<Integer> weekDays;
    String startTime;
    String endTime;
    Integer seatsMin;
    Integer priceMax;
    String bagSize;
    Integer smoke;
    String pets;
    Integer notifyByEmail;
    Integer notifyBySms;
    Integer notifyByPhone;
    Integer ac;
    Integer bikeRack;
    Integer skiRack;
    String paymentMethod;

    public RequestSearchFiltersFilters(ApiSearchFilter filter) {
        date = filter.getDate();
        weekDays = filter.getWeekDays();
        startTime = filter.getStartTime();
        endTime = filter.getEndTme();
        seatsMin = filter.getSeatsMin();
        priceMax = filter.getPriceMax();
        bagSize = filter.getBagSize();
        String smoke = filter.getSmoke();
        // The text smoke value becomes a number: "yes" gives 1, "no" gives 0, and anything else,
        // null included, gives null. For example "Yes" with a capital letter maps to null, because
        // equals is case-sensitive.
        this.smoke = "yes".equals(smoke) ? Integer.valueOf(1) : "no".equals(smoke) ? Integer.valueOf(0) : null;
        pets = filter.getPets();
        notifyByEmail = filter.getAttributes().notifyByEmail;
        notifyBySms = filter.getAttributes().notifyBySms;
        notifyByPhone = filter.getAttributes().notifyByPhone;
        ac = filter.getAttributes().ac;
        bikeRack = filter.getAttributes().bikeRack;
        skiRack = filter.getAttributes().skiRack;
        paymentMethod = filter.getAttributes().paymentMethod;
    }
}
