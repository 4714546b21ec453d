package com.torretra.android.controller.home.pager.announce.start.verification;

import android.os.Bundle;
import android.view.View;

import app.announce3.BaseAnnounceActivity;
import app.binding.AnnounceVerificationActivityBinding;
import app.binding.CarSelectionBinding;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;
import app.verification.AnnounceVerificationFragment;
import app.verification.VerificationClickListener;
import app.verification.VerificationHost;
import com.torretra.android.R;

import retrofit2.Call;

/**
 * Announce step 5: the review of the whole announce, with an edit screen per section and buttons
 * to add or delete stops. Next publishes the announce (when its date and time are still ahead);
 * then the whole flow closes with result 51.
 */
public class AnnounceVerificationActivity extends BaseAnnounceActivity implements VerificationHost {

    public AnnounceVerificationFragment fragment;
    public AnnounceVerificationActivityBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_announce_verification);
        View addStop = findViewById(R.id.aeviewannouncebutton_announce_verification_add_stop);
        View deleteStop = findViewById(R.id.aeviewannouncebutton_announce_verification_delete_stop);
        binding = new AnnounceVerificationActivityBinding(findViewById(R.id.linearlayout_announce_verification), new CarSelectionBinding(addStop, deleteStop));
        addStop.setOnClickListener(new VerificationClickListener(this, 0));
        deleteStop.setOnClickListener(new VerificationClickListener(this, 1));
        fragment = new AnnounceVerificationFragment();
        fragment.announce = announce;
        fragment.content = contentDisplay;
        replaceFragment(fragment);
        // The steps hand on the announce of the step before: the review shows what the backend holds (TaskCallback 14)
        fragment.pendingRequest = SettingsApiHolder.getApi().getAnnounceVerification();
        fragment.pendingRequest.enqueue(new TaskCallback(fragment, 14));
    }

    @Override
    public void onResume() {
        super.onResume();
        CarSelectionBinding stops = (CarSelectionBinding) binding.carSelection;
        stops.addStopButton.setClickable(true);
        stops.deleteStopButton.setClickable(true);
    }

    @Override
    public Call createSaveRequest() {
        if (fragment == null || !fragment.isValid()) return null;
        return SettingsApiHolder.getApi().completeAnnounce();
    }

    @Override
    public void resetState() {
        setResult(51);
        finish();
    }
}
