package com.torretra.android.controller.home.pager.announce.start.search;

import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;

/**
 * The city pick of the registration form: the common place search, fed with EXTRA_CONTEXT =
 * Member; it returns RESULT_PLACE_NAME.
 */
public class SubscriptionSearchPlaceActivity extends SearchPlacesActivity {
}
