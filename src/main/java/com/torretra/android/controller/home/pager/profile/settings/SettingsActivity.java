/*
 * Opens the settings screen on the data passed in the intent and sends each edit made in the
 * fragment to the settings API. The fragment is added only on a fresh start, so a recreated
 * activity keeps the one the fragment manager restores. Every request is stored in pendingCall;
 * updates go to the shared callback of kind 0, while a return from request 41, the request code
 * VerifyPhoneActivity declares, fetches the settings again through a new callback of kind 1.
 */
package com.torretra.android.controller.home.pager.profile.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import settings.SettingsFragment;
import settings.SettingsResponseCallback;
import settings.SettingsUpdateListener;

import com.torretra.android.R;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;

import org.parceler.Parcels;

import retrofit2.Call;

/**
 * Hosts SettingsFragment over the settings and content display that the profile tab passes
 * (EXTRA_SETTINGS_ATTRIBUTES, EXTRA_CONTENT_DISPLAY). Each change is sent as updateSettings and
 * bound again; a verified phone (request 41) reloads the settings into a new fragment.
 */
public class SettingsActivity extends BaseActivity implements SettingsUpdateListener {
    public ApiSettings settings;
    public AEContentDisplay display;
    public final SettingsResponseCallback callback = new SettingsResponseCallback(this, 0);
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Both extras are Parceler-wrapped values and are unwrapped back into the model types.
        settings = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_SETTINGS_ATTRIBUTES"));
        display = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT_DISPLAY"));
        // savedInstanceState is null only on the first creation; adding the fragment just then
        // avoids a second copy after a rotation.
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();
            fragment.settings = settings;
            fragment.display = display;
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_settings_activity, fragment).commit();
        }
    }

    @Override
    public void onUpdate(@NonNull RequestUpdateSettings update) {
        (pendingCall = SettingsApiHolder.getApi().updateSettings(update)).enqueue(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 41 is handled, whatever the result code, so the settings reload even
        // when the verify screen was left without confirming.
        if (requestCode == 41) {
            (pendingCall = SettingsApiHolder.getApi().getSettings()).enqueue(new SettingsResponseCallback(this, 1));
        }
    }
}
