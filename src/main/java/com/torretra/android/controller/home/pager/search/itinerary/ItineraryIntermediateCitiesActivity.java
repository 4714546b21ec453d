/*
 * Lists the stops of one search result as text in the shared details layout, one line per stop, in
 * the order of the list.
 */
package com.torretra.android.controller.home.pager.search.itinerary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchRideStop;

import java.util.List;

import org.parceler.Parcels;

import app.base.BaseActivity;

/** The stops of a search result (EXTRA_INTERMEDIATE_CITIES): city and pickup point, in order. */
public class ItineraryIntermediateCitiesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.itinerary_intermediate_cities));
        // The extra is a Parceler-wrapped list; without it the text stays empty.
        List<ApiSearchRideStop> stops = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_INTERMEDIATE_CITIES"));
        StringBuilder text = new StringBuilder();
        if (stops != null) {
            for (ApiSearchRideStop stop : stops) {
                // Each line is the stop name, a dash and its pickup point name, ending in a
                // newline, so the whole text also ends with one.
                text.append(stop.getName()).append(" — ").append(stop.getPickupPointName()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.textview_itinerary_details)).setText(text.toString());
    }
}
