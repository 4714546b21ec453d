/*
 * Displays the name and address of a proposed pickup point taken from the launching intent, with a
 * confirm button wired through ClickDispatcher 14. An OK result from request 70 is forwarded to
 * the caller, and this screen closes.
 */
package com.torretra.android.controller.home.pager.announce.start.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import com.torretra.android.R;
import com.torretra.android.model.requests.RequestAddNewPickupPoint;

/**
 * Shows the place picked for a new pickup point (EXTRA_NEW_PICKUP_POINT); confirming opens the
 * detail step (request 70), whose result is passed back.
 */
public class SearchAddNewPlaceConfirmationActivity extends BaseActivity {

    public static final int INIT_MARKER = 0;

    public RequestAddNewPickupPoint pickupPoint;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_add_new_place_confirmation);
        // When pickupPoint is null, the name and address texts below fall back to empty strings.
        pickupPoint = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_NEW_PICKUP_POINT"));
        ((TextView) findViewById(R.id.textview_search_add_new_place_confirmation_name)).setText(pickupPoint == null ? "" : pickupPoint.getName());
        ((TextView) findViewById(R.id.textview_search_add_new_place_confirmation_address)).setText(pickupPoint == null ? "" : pickupPoint.getAddress());
        findViewById(R.id.button_search_add_new_place_confirmation).setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves this screen open so the user can confirm
        // again.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
