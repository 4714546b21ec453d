/*
 * Base type for adapter rows, giving each row its itinerary, which may be null, and its view type.
 */
package app.search;

import com.torretra.android.model.api.search.ApiSearchItinerary;

public abstract class ListItem {

    public abstract ApiSearchItinerary getItinerary();

    public abstract int getViewType();

}
