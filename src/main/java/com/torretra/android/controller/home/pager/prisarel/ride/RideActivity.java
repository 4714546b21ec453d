package com.torretra.android.controller.home.pager.prisarel.ride;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideAddIntermediateStopActivity;
import com.torretra.android.model.api.message.ApiMessage;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestRideUpdateOpeningStatus;
import com.torretra.android.model.responses.ApiListResponse;

import org.parceler.Parcels;

import app.announce.ui.RideCallback;
import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import app.prisarel.RideResponseCallback;
import app.ride.RideActivityHost;
import app.ride.RideAdapter;
import layout.CancelPolicyBinding;
import retrofit2.Call;

/**
 * The driver's ride screen, opened from the my-trips tab with EXTRA_RIDE_ID, EXTRA_ANNOUNCE (the
 * ride) and EXTRA_DRIVER_RENEWAL_MESSAGE. It loads the ride's details into RideAdapter's rows;
 * the rows' editors report back here and the ride is loaded again.
 */
public class RideActivity extends BaseActivity implements RideActivityHost {
    public static final int DEFAULT_STATE = 0;

    public CancelPolicyBinding binding;
    public int rideId = -1;
    public ApiTripRide ride;
    public ApiListResponse tripResponse;
    public Call rideCall;
    public Call cpsConfirmCall;
    public Call statusCall;
    /** Reads every ride list the server answers with (details, CPS code, opening status). */
    public RideCallback listCallback;
    public RideResponseCallback cpsConfirmCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride);
        View root = findViewById(R.id.activity_ride_root);
        binding = new CancelPolicyBinding(root, findViewById(R.id.ride_info_layout), findViewById(R.id.ride_date_text),
                findViewById(R.id.ride_lock_icon), findViewById(R.id.ride_recyclerview));
        setSupportActionBar((Toolbar) findViewById(R.id.ride_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rideId = getIntent().getIntExtra("EXTRA_RIDE_ID", -1);
        ride = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");
        listCallback = new RideCallback(this, 0);
        cpsConfirmCallback = new RideResponseCallback(1, this, false);
        RideAdapter adapter = new RideAdapter();
        adapter.departureMessage = (ApiMessage) getParcelableExtraOfType(ApiMessage.class, "EXTRA_DRIVER_RENEWAL_MESSAGE");
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        if (ride != null) {
            setToolbarTitle(ride.getName());
        }
        loadRide();
    }

    public void loadRide() {
        setLoading(Boolean.TRUE);
        rideCall = SettingsApiHolder.getApi().getRideDetails(rideId);
        SettingsApiHolder.getInstance().recordCachedCall(rideCall);
        rideCall.enqueue(new RideCallback(this, 0));
    }

    public void setLoading(Boolean loading) {
        showLoadingDialog(loading);
    }

    /** The status row's button: closes (true) or reopens (false) the ride to new reservations. */
    public void onStatusToggled(boolean closed) {
        setLoading(Boolean.TRUE);
        statusCall = SettingsApiHolder.getApi().updateRideOpeningStatus(rideId, new RequestRideUpdateOpeningStatus(closed));
        statusCall.enqueue(new RideResponseCallback(1, this, false));
    }

    /** The lock icon of the ride strip does the same as the status row. */
    public void setRideClosed(boolean closed) {
        onStatusToggled(closed);
    }

    /** Opens one of the ride's editors with the ride and the screen's texts; it answers RESULT_OK. */
    public void startEditActivity(Intent intent) {
        intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(ride));
        intent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(tripResponse)));
        startActivityForResult(intent, 54);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 61) {
            // A city was picked for a new stop: its pickup point and prices come next.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("RESULT_PLACE_OBJECT")) {
                Intent intent = new Intent(this, RideAddIntermediateStopActivity.class);
                intent.putExtra("EXTRA_PLACE", (android.os.Parcelable) data.getParcelableExtra("RESULT_PLACE_OBJECT"));
                startEditActivity(intent);
            }
        } else if (requestCode == 80) {
            if (data != null && data.hasExtra("EXTRA_UPDATED_RIDE")) {
                loadRide();
            }
        } else if (resultCode == RESULT_OK) {
            loadRide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rideCall != null) rideCall.cancel();
        if (cpsConfirmCall != null) cpsConfirmCall.cancel();
        if (statusCall != null) statusCall.cancel();
    }
}
