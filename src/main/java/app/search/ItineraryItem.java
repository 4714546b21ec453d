/*
 * A list row for one search itinerary. The stored viewType is translated when read: 0 means the
 * bottom row (type 2), and any other value means the itinerary row (type 1).
 */
package app.search;

import com.torretra.android.model.api.search.ApiSearchItinerary;

public final class ItineraryItem extends ListItem {

    public final ApiSearchItinerary itinerary;
    public final int viewType;

    public ItineraryItem(final ApiSearchItinerary itinerary, final int viewType) {
        this.viewType = viewType;
        this.itinerary = itinerary;
    }

    @Override
    public final ApiSearchItinerary getItinerary() {
        return itinerary;
    }

    @Override
    public final int getViewType() {

        switch (viewType) {

            case 0: return 2; // bottom
            default: return 1; // itinerary
        }
    }
}
