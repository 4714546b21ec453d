package app.place;

import com.torretra.android.model.api.search.ApiPlace;

/** Told which place of a place list was tapped. */
public interface PlaceSelectionListener {
    void onPlaceSelected(ApiPlace place);
}
