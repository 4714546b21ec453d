package com.torretra.android.controller.home.pager.announce.start.drop;

import android.os.Bundle;

import app.announce3.BaseAnnounceActivity;
import app.announce4.DropPointFragment;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.car.AnnounceCarActivity;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;

import retrofit2.Call;

/**
 * Announce step 2: the drop point in the destination city; then the car, seats and prices step.
 */
public class AnnounceDropActivity extends BaseAnnounceActivity {

    public DropPointFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_announce_flow);
        setNextButtonEnabled(false);
        fragment = new DropPointFragment();
        fragment.dropInfo = announce;
        replaceFragment(fragment);
    }

    @Override
    public Call createSaveRequest() {
        return SettingsApiHolder.getApi().updateAnnounceDropPoint(new RequestAnnounceDropPoint(fragment.pickupPointId));
    }

    @Override
    public void resetState() {
        launchActivityWithExtras(AnnounceCarActivity.class);
    }
}
