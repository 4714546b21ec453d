/*
 * Lets the user pick a city for an intermediate stop, reusing the place search screen of its
 * parent class. onCreate reads the ride's current stops from the intent. When a place is clicked,
 * the stops are counted against that place's id, and the pick is refused with an error dialog if
 * two or more already match. Otherwise the place goes back to the caller as the activity result
 * and the screen closes.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.api.trip.ApiTripStop;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.Parcels;

public class SearchIntermediateCityActivity extends SearchPlacesActivity {

    /**
     * Stops of the ride, set in onCreate from the ride extra; while it is null, onPlaceClicked
     * skips the duplicate check and returns the place directly.
     */
    public ArrayList tripStops;

    @Override
    public final void setToolbarTitle(String toolbarTitle) {
        // The passed title is ignored, so this screen always shows its own fixed title.
        super.setToolbarTitle(getString(R.string.ride_intermediate_city_search_toolbar_title));
    }

    @Override
    public final void onPlaceClicked(ApiPlace place) {
        Log.wtf(getClass().getName(), "onPlaceClicked apiTripRide :" + tripStops);
        if (tripStops != null) {
            int countCitySameName = 0;
            Iterator<ApiTripStop> iteratorStop = tripStops.iterator();
            while (iteratorStop.hasNext()) {
                ApiTripStop stop = iteratorStop.next();
                // A stop matches when its city id equals the clicked place's id, so the count is
                // how many stops already sit in that city.
                if (stop.getCityId().equals(place.getId())) {
                    countCitySameName++;
                }
            }
            // Two stops in one city is the limit: with stops in cities A, A and B, picking A
            // counts 2 and is refused, while picking B counts 1 and goes through.
            if(countCitySameName >=2){
                ErrorDialog errorDialog = new ErrorDialog();
                errorDialog.title = getString(R.string.dialog_error_title);
                errorDialog.message = String.format(getResources().getString(R.string.ride_intermediate_city_error_too_many_stop_in_same_city),
                        place.getTitle());
                // Returning right after the dialog sets no result and leaves the search open for
                // another choice.
                errorDialog.show(this, null, false);
                return;
            }
        }
        Intent resultIntent = new Intent();
        // The caller reads the chosen place under these two keys: the title as plain text and the
        // place itself wrapped for parceling.
        resultIntent.putExtra("RESULT_PLACE_NAME", place.getTitle());
        resultIntent.putExtra("RESULT_PLACE_OBJECT", Parcels.wrap(place));

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EditText editTextSearch = (EditText) binding.searchInput;
        // Removing the editor action listener means the keyboard action key on the search field no
        // longer does anything, so a place can only be chosen through onPlaceClicked.
        editTextSearch.setOnEditorActionListener(null);

        try {
            tripStops = (ArrayList) Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_API_TRIP_RIDE"));
        } catch (NullPointerException | ClassCastException e) {
            // the ride extra may be missing or may not hold a list of stops
            Log.e("SearchInterCityActivity", e.getMessage(), e);
            // Closing here means the search is never shown when the stops cannot be read.
            finish();
        }
    }
}
