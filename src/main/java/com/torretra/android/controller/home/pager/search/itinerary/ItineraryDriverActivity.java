/*
 * Shows the driver of one search result as plain text in the details layout it shares with the car
 * and stops screens.
 */
package com.torretra.android.controller.home.pager.search.itinerary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiDriver;

import org.parceler.Parcels;

import app.base.BaseActivity;

/** The driver of a search result (EXTRA_DRIVER): name, rating and reviews. */
public class ItineraryDriverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.itinerary_driver));
        ApiDriver driver = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_DRIVER"));
        StringBuilder text = new StringBuilder();
        // Without a driver the text stays empty.
        if (driver != null) {
            text.append(driver.getFirstName()).append('\n');
            // The second line is the overall rating, or "-" for a driver who is not rated,
            // followed by the formatted review count in parentheses.
            text.append(driver.isRated() ? String.valueOf(driver.getOverallRating()) : "-").append(" (").append(driver.getOverallNbReviewsFormatted()).append(')');
        }
        ((TextView) findViewById(R.id.textview_itinerary_details)).setText(text.toString());
    }
}
