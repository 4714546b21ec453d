/*
 * Search filter request holding the start and end city ids and a notifications value of 1 or 0.
 * The nested filters object is built from the ApiSearchFilter. Email notification then copies that
 * same value, while SMS and phone notification are both set to 0.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.search.ApiSearchFilter;

public class RequestSearchFilters {

    public String start;
    public String end;
    public int notifications;
    public RequestSearchFiltersFilters filters;

    public RequestSearchFilters(String departureCityId, String arrivalCityId, boolean receiveNotifications, ApiSearchFilter searchFilter) {
        start = departureCityId;
        end = arrivalCityId;
        notifications = receiveNotifications ? 1 : 0;

        filters = new RequestSearchFiltersFilters(searchFilter);
        filters.notifyByEmail = notifications;
        // The chained assignment sets both notifyBySms and notifyByPhone to 0.
        filters.notifyBySms = filters.notifyByPhone = 0;
    }
}
