/*
 * Lets the user find a place for a new pickup point by typing into a search field. Each edit shows
 * the progress image and sends the typed text to the Places client for autocomplete predictions,
 * which PlaceSearchCallback handles in mode 0. When onPredictionSelected is called for a
 * prediction, the place's name, address and coordinates are fetched and handed to
 * PlaceSearchCallback in mode 1. An OK result from request 70 is passed unchanged to this screen's
 * caller, and the screen then closes.
 */
package com.torretra.android.controller.home.pager.announce.start.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SixViewBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import app.search.pickup.PickupPointListener;
import app.search.pickup.PlaceSearchCallback;
import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

/**
 * Adds a pickup point to a city (EXTRA_CITY_ID): the place typed in the search field is looked up
 * among the map service's predictions (PlaceSearchCallback shows them); the picked place goes on to
 * the confirmation step (request 70), whose new point is passed back as EXTRA_NEW_PICKUP_POINT.
 * Each text change asks for predictions (PlaceSearchCallback 0); a tapped row fetches its place
 * (PlaceSearchCallback 1).
 */
public class SearchAddNewPlaceActivity extends BaseActivity implements PickupPointListener {

    /** The search field o, the clear button p, the progress image q, the list r, the empty text m. */
    public SixViewBinding binding;
    public List<?> predictions = new ArrayList<>();
    public MultiTypeAdapter adapter = new MultiTypeAdapter(1);
    public int cityId;
    public PlacesClient places;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_add_new_place);
        // cityId is -1 when the caller gave no EXTRA_CITY_ID.
        cityId = getIntent().getIntExtra("EXTRA_CITY_ID", -1);
        // Views are looked up once here, and the binding's fields o, p, q, r and m are cast back
        // to their view types wherever they are used.
        binding = new SixViewBinding(findViewById(R.id.linearlayout_search_add_new_place), findViewById(R.id.edittext_search_add_new_place),
                findViewById(R.id.imageview_search_add_new_place_clear), findViewById(R.id.imageview_search_add_new_place_progress),
                findViewById(R.id.recyclerview_search_add_new_place), findViewById(R.id.textview_search_add_new_place_empty), null, 0);
        ((View) binding.p).setOnClickListener(new ClickDispatcher(this, 13));
        RecyclerView list = (RecyclerView) binding.r;
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.auxiliary = this;
        list.setAdapter(adapter);
        // Places.createClient only works once the Places SDK has been initialized, so that must
        // already have happened before this screen starts.
        places = Places.createClient(this);
        ((EditText) binding.o).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Runs after every edit, so typing a four-letter name sends four prediction requests,
            // one per letter, each with its own callback; clearing the field also sends a request,
            // with an empty query.
            @Override public void afterTextChanged(Editable s) {
                ((View) binding.q).setVisibility(View.VISIBLE);
                PlaceSearchCallback callback = new PlaceSearchCallback(SearchAddNewPlaceActivity.this, 0);
                // A single callback object is registered for both the success and the failure of
                // the same request.
                places.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(s.toString())).addOnSuccessListener(callback).addOnFailureListener(callback);
            }
        });
    }

    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
        PlaceSearchCallback callback = new PlaceSearchCallback(this, 1);
        // Only NAME, ADDRESS and LAT_LNG are requested, so the fetched Place holds no value for
        // any other field.
        places.fetchPlace(FetchPlaceRequest.newInstance(prediction.getPlaceId(), Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)))
                .addOnSuccessListener(callback).addOnFailureListener(callback);
    }

    @Override
    public void onAddPickupPoint() { }

    @Override
    public void onNextStep() { }

    @Override
    public void onSwitchToMapClick() { }

    @Override
    public void onPickupPointSelected(ApiSearchPickupPoint pickupPoint) { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 70 is forwarded, and the returned data carries the new
        // point; a cancel keeps the search open so the user can pick again.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
