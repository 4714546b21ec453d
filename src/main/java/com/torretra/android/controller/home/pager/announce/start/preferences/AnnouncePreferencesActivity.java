package com.torretra.android.controller.home.pager.announce.start.preferences;

import android.content.Intent;
import android.os.Bundle;

import app.announce3.BaseAnnounceActivity;
import app.announce5.AnnouncePreferencesFragment;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.model.requests.RequestAnnouncePreferences;

import retrofit2.Call;

/**
 * Announce step 4: bag size and preferences. Saving them goes through TaskCallback 8: on success
 * the review screen opens; a refusal (no driver's licence on file) opens the licence form
 * (request 199), and once it is saved the preferences are sent again.
 */
public class AnnouncePreferencesActivity extends BaseAnnounceActivity {

    public static final int DEFAULT_CODE = 0;

    public AnnouncePreferencesFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_announce_flow);
        fragment = newFragment(this);
        replaceFragment(fragment);
    }

    public static AnnouncePreferencesFragment newFragment(BaseAnnounceActivity activity) {
        AnnouncePreferencesFragment fragment = new AnnouncePreferencesFragment();
        fragment.provider = activity.announce;
        fragment.contentDisplay = activity.contentDisplay;
        return fragment;
    }

    public static Call saveRequest(AnnouncePreferencesFragment fragment) {
        return SettingsApiHolder.getApi().setAnnouncePreferences(new RequestAnnouncePreferences(fragment.getBagSizeIndex(),
                fragment.isPetsChecked(), fragment.isCagedChecked(), fragment.isSmokeChecked(), fragment.isBikeRackChecked(), fragment.isSkiRackChecked()));
    }

    /** Sends the preferences itself (TaskCallback 8) and returns null, so Next starts no other call. */
    @Override
    public Call createSaveRequest() {
        pendingRequest = saveRequest(fragment);
        pendingRequest.enqueue(new TaskCallback(this, 8));
        return null;
    }

    @Override
    public void resetState() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 199 && resultCode == RESULT_OK) {
            createSaveRequest();
        }
    }
}
