/*
 * Hosts one fragment at a time in a single frame: first a list of pickup points, then a map when
 * the user switches, and a new list again on onNextStep. Both fragments report back through the
 * PickupPointListener methods here. A chosen point is wrapped in RESULT_PICKUP and the screen
 * closes with RESULT_OK. Adding a point opens the add-place search for the same city with request
 * 70, and a point that comes back from it is returned the same way.
 */
package com.torretra.android.controller.home.pager.announce.start.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.search.pickup.PickupPointListener;
import app.search.pickup.PickupSearchFragment;
import app.search.pickup.SearchPickupMapFragment;
import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

/**
 * Picks a pickup point of one city (EXTRA_CITY_ID, EXTRA_CITY_LATLNG) from its list, searched from
 * EXTRA_CURRENT_SEARCH under the header EXTRA_HINT, or from its map; the last row adds a new point
 * (request 70). The point goes back as RESULT_PICKUP.
 */
public class SearchPickupPointsActivity extends BaseActivity implements PickupPointListener {

    public int cityId;
    public LatLng cityLatLng;
    public String hint;
    public String currentSearch;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_pickup_points);
        cityId = getIntent().getIntExtra("EXTRA_CITY_ID", -1);
        cityLatLng = getIntent().getParcelableExtra("EXTRA_CITY_LATLNG");
        hint = getIntent().getStringExtra("EXTRA_HINT");
        currentSearch = getIntent().getStringExtra("EXTRA_CURRENT_SEARCH");
        // The list is added only on a first start. After a recreation, the fragment manager
        // restores the fragment that was shown, and adding another here would replace it with a
        // fresh list.
        if (bundle == null) {
            PickupSearchFragment list = new PickupSearchFragment();
            list.headerText = hint;
            // A missing EXTRA_CURRENT_SEARCH gives the list an empty initial query instead of
            // null.
            list.initialQuery = currentSearch == null ? "" : currentSearch;
            show(list);
        }
    }

    private void show(Fragment fragment) {
        // replace drops whichever fragment is already in the frame, so the list and the map never
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_search_pickup_points, fragment).commit();
    }

    public void onSwitchToMapClick() {
        SearchPickupMapFragment map = new SearchPickupMapFragment();
        // The map is filtered by the city id, which is -1 when the caller gave none.
        map.searchFilter = cityId;
        show(map);
    }

    @Override
    public void onAddPickupPoint() {
        Intent intent = new Intent(this, SearchAddNewPlaceActivity.class);
        intent.putExtra("EXTRA_CITY_ID", cityId);
        intent.putExtra("EXTRA_CITY_LATLNG", cityLatLng);
        startActivityForResult(intent, 70);
    }

    /** From the map: back to the list. */
    @Override
    public void onNextStep() {
        PickupSearchFragment list = new PickupSearchFragment();
        list.headerText = hint;
        list.initialQuery = currentSearch == null ? "" : currentSearch;
        show(list);
    }

    @Override
    public void onPickupPointSelected(ApiSearchPickupPoint pickupPoint) {
        Intent data = new Intent();
        data.putExtra("RESULT_PICKUP", Parcels.wrap(pickupPoint));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data and the extra are checked before unwrapping, so a result without a new point is
        // ignored. A new point is returned through the same path as a point picked from the list.
        if (requestCode == 70 && resultCode == RESULT_OK && data != null && data.hasExtra("EXTRA_NEW_PICKUP_POINT")) {
            onPickupPointSelected((ApiSearchPickupPoint) Parcels.unwrap(data.getParcelableExtra("EXTRA_NEW_PICKUP_POINT")));
        }
    }
}
