package com.torretra.android.controller.home.pager.announce.start.car;

import android.os.Bundle;

import announce.ui.AnnounceCarFragment;
import app.announce3.BaseAnnounceActivity;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.preferences.AnnouncePreferencesActivity;
import com.torretra.android.model.requests.RequestAnnounceSeats;

import retrofit2.Call;

/**
 * Announce step 3: the car, the seats, a price per itinerary and the payment mode; then the
 * preferences step.
 */
public class AnnounceCarActivity extends BaseAnnounceActivity {

    public AnnounceCarFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_announce_flow);
        setNextButtonEnabled(false);
        fragment = newFragment(this);
        replaceFragment(fragment);
    }

    /** The car form fed with the screen's announce and its texts, before its view exists. */
    public static AnnounceCarFragment newFragment(BaseAnnounceActivity activity) {
        AnnounceCarFragment fragment = new AnnounceCarFragment();
        fragment.data = activity.announce;
        fragment.announce = activity.contentDisplay;
        return fragment;
    }

    public static Call saveRequest(AnnounceCarFragment fragment) {
        boolean transfer = fragment.binding != null && ((android.widget.CompoundButton) fragment.binding.checkBoxTransfer).isChecked();
        return SettingsApiHolder.getApi().updateAnnounceSeats(new RequestAnnounceSeats(fragment.carId, fragment.seats, fragment.getPriceMap(),
                transfer ? RequestAnnounceSeats.PaymentMethod.TRANSFER : RequestAnnounceSeats.PaymentMethod.CASH));
    }

    @Override
    public Call createSaveRequest() {
        return saveRequest(fragment);
    }

    @Override
    public void resetState() {
        launchActivityWithExtras(AnnouncePreferencesActivity.class);
    }
}
