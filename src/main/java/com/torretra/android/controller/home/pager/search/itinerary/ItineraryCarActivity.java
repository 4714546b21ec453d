/*
 * Shows the car of one search result as plain text in a details layout shared with other itinerary
 * screens.
 */
package com.torretra.android.controller.home.pager.search.itinerary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.search.ApiSearchItinerary;

import org.parceler.Parcels;

import app.base.BaseActivity;

/** The car of a search result (EXTRA_SEARCH_ITINERARY_ATTRIBUTES): model and seats. */
public class ItineraryCarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.itinerary_car));
        ApiSearchItinerary itinerary = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_SEARCH_ITINERARY_ATTRIBUTES"));
        // A missing itinerary or car leaves the text empty instead of failing on a null.
        ApiCar car = itinerary == null ? null : itinerary.getCar();
        StringBuilder text = new StringBuilder();
        if (car != null) {
            // Two lines: the car title, then the seats label, a colon and the seat count; with 4
            // seats the second line ends in ": 4".
            text.append(car.getTitle()).append('\n').append(getString(R.string.itinerary_seats)).append(": ").append(car.getSeats());
        }
        ((TextView) findViewById(R.id.textview_itinerary_details)).setText(text.toString());
    }
}
