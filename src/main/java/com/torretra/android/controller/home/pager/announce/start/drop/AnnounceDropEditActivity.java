package com.torretra.android.controller.home.pager.announce.start.drop;

import android.os.Bundle;

import app.announce3.AnnounceEditActivity;
import app.announce4.DropPointFragment;
import app.network.SettingsApiHolder;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;

import retrofit2.Call;

/**
 * Edits the drop point of the announce under review; saved from the toolbar.
 */
public class AnnounceDropEditActivity extends AnnounceEditActivity {

    public DropPointFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fragment = new DropPointFragment();
        fragment.dropInfo = announce;
        replaceFragment(fragment);
    }

    @Override
    public Call createSaveRequest() {
        return SettingsApiHolder.getApi().updateAnnounceDropPoint(new RequestAnnounceDropPoint(fragment.pickupPointId));
    }
}
