/*
 * A row shown for an empty search: it carries no itinerary, reports view type 3, and holds the
 * display that supplies its texts.
 */
package app.search;

import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;

public final class NoResultsItem extends ListItem {

    public AEContentDisplay display;

    @Override
    public ApiSearchItinerary getItinerary() {
        return null;
    }

    @Override
    public int getViewType() {
        return 3; // no results
    }
}
