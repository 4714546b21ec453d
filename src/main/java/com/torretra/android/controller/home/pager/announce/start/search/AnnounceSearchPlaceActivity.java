package com.torretra.android.controller.home.pager.announce.start.search;

import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;

/**
 * The place search of the announce start screen (departure, destination): the common place
 * search, fed with EXTRA_CONTEXT = Announce; it returns RESULT_PLACE_NAME.
 */
public class AnnounceSearchPlaceActivity extends SearchPlacesActivity {
}
