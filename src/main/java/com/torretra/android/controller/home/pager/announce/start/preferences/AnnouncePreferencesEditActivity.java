package com.torretra.android.controller.home.pager.announce.start.preferences;

import android.os.Bundle;

import app.announce3.AnnounceEditActivity;
import app.announce5.AnnouncePreferencesFragment;

import retrofit2.Call;

/**
 * Edits the bag size and preferences of the announce under review; saved from the toolbar.
 */
public class AnnouncePreferencesEditActivity extends AnnounceEditActivity {

    public AnnouncePreferencesFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fragment = AnnouncePreferencesActivity.newFragment(this);
        replaceFragment(fragment);
    }

    @Override
    public Call createSaveRequest() {
        return AnnouncePreferencesActivity.saveRequest(fragment);
    }
}
