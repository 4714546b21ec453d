/*
 * Turns a preloaded place into a search place by copying its id and using its title as the name;
 * both coordinates are set to 0.0, because the preloaded place holds none.
 */
package com.torretra.android.model.api.search;

public class ApiPlaceUtils {

    public static ApiSearchPlace toApiSearchPlace(ApiPreloadPlace place) {
        ApiSearchPlace apiSearchPlace = new ApiSearchPlace();
        apiSearchPlace.id = place.id;
        apiSearchPlace.name = place.getTitle();
        apiSearchPlace.latitude = 0.0;
        apiSearchPlace.longitude = 0.0;
        return apiSearchPlace;
    }
}
