package com.torretra.android.controller.home.pager.announce.start.pickup;

import android.os.Bundle;

import announce.pickup.AnnouncePickupFragment;
import app.announce3.BaseAnnounceActivity;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.drop.AnnounceDropActivity;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;

import retrofit2.Call;

/**
 * Announce step 1: the pickup point in the departure city, the date and the time; then the drop
 * point step.
 */
public class AnnouncePickupActivity extends BaseAnnounceActivity {

    public AnnouncePickupFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_announce_flow);
        setNextButtonEnabled(false);
        fragment = new AnnouncePickupFragment();
        fragment.pickupInfo = announce;
        replaceFragment(fragment);
    }

    /** The time check of the fragment (a dialog for a past time) runs here; null sends nothing. */
    @Override
    public Call createSaveRequest() {
        if (!fragment.isValid()) return null;
        return SettingsApiHolder.getApi().updateAnnouncePickupPoint(
                new RequestAnnouncePickupPoint(fragment.getDateText(), fragment.getTimeText(), fragment.pickupPointId));
    }

    @Override
    public void resetState() {
        launchActivityWithExtras(AnnounceDropActivity.class);
    }
}
