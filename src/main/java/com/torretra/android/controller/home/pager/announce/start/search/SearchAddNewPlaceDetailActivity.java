/*
 * Shows the name and address of the new pickup point from the intent, a text field for a detail,
 * and a submit button wired through ClickDispatcher 15. pendingCall holds a request in flight and
 * is cancelled in onDestroy, so a request still running when the screen goes away is stopped.
 */
package com.torretra.android.controller.home.pager.announce.start.search;

import android.os.Bundle;
import android.widget.TextView;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.binding.NewPlaceDetailBinding;
import app.callback.ClickDispatcher;
import com.torretra.android.R;
import com.torretra.android.model.requests.RequestAddNewPickupPoint;

import retrofit2.Call;

/**
 * Last step of a new pickup point: a detail to find it (EXTRA_NEW_PICKUP_POINT), then the point is
 * added (TaskCallback 10) and passed back as EXTRA_NEW_PICKUP_POINT.
 */
public class SearchAddNewPlaceDetailActivity extends BaseActivity {

    public NewPlaceDetailBinding binding;
    public RequestAddNewPickupPoint request;
    /**
     * pendingCall stays null until a request is started, and onDestroy checks for that.
     */
    public Call pendingCall;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_add_new_place_detail);
        // When no extra was given, request stays null and both texts show empty strings.
        request = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_NEW_PICKUP_POINT"));
        binding = new NewPlaceDetailBinding(findViewById(R.id.linearlayout_search_add_new_place_detail),
                findViewById(R.id.textview_search_add_new_place_detail_name), findViewById(R.id.textview_search_add_new_place_detail_address),
                findViewById(R.id.edittext_search_add_new_place_detail), findViewById(R.id.button_search_add_new_place_detail),
                findViewById(R.id.aeviewprogresscontainer_search_add_new_place_detail));
        ((TextView) binding.nameText).setText(request == null ? "" : request.getName());
        ((TextView) binding.addressText).setText(request == null ? "" : request.getAddress());
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 15));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
