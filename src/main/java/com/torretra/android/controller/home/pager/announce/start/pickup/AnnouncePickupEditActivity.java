package com.torretra.android.controller.home.pager.announce.start.pickup;

import android.os.Bundle;

import announce.pickup.AnnouncePickupFragment;
import app.announce3.AnnounceEditActivity;
import app.network.SettingsApiHolder;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;

import retrofit2.Call;

/**
 * Edits the pickup point, date and time of the announce under review; saved from the toolbar.
 */
public class AnnouncePickupEditActivity extends AnnounceEditActivity {

    public AnnouncePickupFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fragment = new AnnouncePickupFragment();
        fragment.pickupInfo = announce;
        replaceFragment(fragment);
    }

    @Override
    public Call createSaveRequest() {
        return SettingsApiHolder.getApi().updateAnnouncePickupPoint(
                new RequestAnnouncePickupPoint(fragment.getDateText(), fragment.getTimeText(), fragment.pickupPointId));
    }
}
