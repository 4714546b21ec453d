/*
 * Shows a pickup point form fragment for the city of the given place. validateStop builds a stop
 * point from the form, locks the form and the buttons, and asks the backend for the stop's
 * itinerary info; StopPointRequestCallback gets that reply together with the form and the stop
 * point. The form gets its city data through create(), which this screen supplies as the
 * StopRequestFactory. A result from REQUEST_CODE is forwarded as OK or cancelled before the screen
 * closes, and opening and closing slide from and to the bottom.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.announce2.AnnounceStopClickListener;
import app.announce2.PickupPointFragment;
import app.announce2.ProgressListener;
import app.announce2.StopCardBinding;
import app.announce2.StopPointRequestCallback;
import app.announce2.StopRequestFactory;
import app.base.BaseActivity;
import app.binding.IntermediateStopActivityBinding;
import app.network.SettingsApiHolder;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;

/**
 * Adds a stop to the announce being written, in the city of the ApiPlace in "EXTRA_PLACE" (closes
 * without it). Next checks the stop's itineraries: their prices are set on the prices screen
 * (REQUEST_CODE), whose result goes back to the review; without any, the screen closes with
 * RESULT_OK.
 */
public class AnnounceAddIntermediateStopActivity extends BaseActivity implements StopRequestFactory, ProgressListener {

    public static final int REQUEST_CODE = 610;

    public IntermediateStopActivityBinding binding;

    public Call request;

    public ApiPlace place;

    /** Sends the stop's pick/drop choice to the itinerary check, when the form allows it. */
    public final void validateStop() {
        // The form is whatever fragment sits in the frame. If the place was missing, no
        // PickupPointFragment is there and nothing is sent.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
        if (fragment instanceof PickupPointFragment && ((PickupPointFragment) fragment).isSubmitAllowed()) {
            PickupPointFragment form = (PickupPointFragment) fragment;
            // The city id comes from the place, not from the form, so the stop is always checked
            // against the place's city.
            final RequestAnnounceStopPoint stopPoint = form.buildRequest().setCityId(place.getId()).build();
            // The form and buttons are locked before the request is enqueued, so the stop point
            // cannot change while the check runs.
            form.setInputsEnabled(false);
            showProgress(true);
            // The call is kept in request so that onDestroy can cancel it.
            request = SettingsApiHolder.getApi().getAnnounceStopItineraryInfo(stopPoint.getCityId(),
                    stopPoint.getPickupPointId(), stopPoint.getPick(), stopPoint.getDrop());
            request.enqueue(new StopPointRequestCallback(this, form, stopPoint));
        }
    }

    /** Next shows its progress and Cancel is locked while the check runs. */
    public final void showProgress(boolean loading) {
        if (binding != null) {
            binding.aeviewprogresscontainerIntermediateStopActivityNext.setIsLoading(loading);
            // showProgress(true) starts the loading state and disables Cancel; showProgress(false)
            // reverses both.
            binding.cancelButton.setEnabled(!loading);
        }
    }

    /** The form tells whether Next may run. */
    @Override
    public final void setLoading(boolean enabled) {
        if (binding != null) {
            // The flag is applied straight to Next, which onCreate disables until the form reports
            // that Next may run.
            binding.nextButton.setEnabled(enabled);
        }
    }

    @Override
    public final void dismiss() {
        showProgress(false);
    }

    @Override
    public final Call create(StopCardBinding args) {
        // discountGroup must hold the Integer place id set in onCreate; the cast fails on any
        // other type.
        return SettingsApiHolder.getApi().getAnnounceStopInfoForCity((Integer) args.discountGroup);
    }

    @Override
    public final void finish() {
        super.finish();
        // The slide-out animation is applied on every finish, including the early close when the
        // place is missing.
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_bottom);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The prices screen's result (the updated announce) goes on to the review, and this closes.
        if (requestCode == REQUEST_CODE) {
            // Any result other than RESULT_OK, including custom codes, becomes RESULT_CANCELED,
            // and data is passed on in both cases.
            setResult(resultCode == RESULT_OK ? RESULT_OK : RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate, so it applies to this screen's
        // opening.
        overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);

        binding = IntermediateStopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar((Toolbar) binding.appBarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Animates size changes in the buttons row, such as when Next switches to its progress.
        binding.buttonsLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        binding.nextButton.setEnabled(false);

        place = (ApiPlace) getParcelableExtraOfType(ApiPlace.class, "EXTRA_PLACE");
        if (place == null) {
            // No form is added, so validateStop finds no PickupPointFragment and does nothing
            // while the screen closes.
            finish();
        } else {
            StopCardBinding args = new StopCardBinding();
            // StopCardBinding fields serve as the form's argument slots: place id in
            // discountGroup, name in contentContainer, coordinates in creditsSeparator.
            args.discountGroup = place.getId();
            args.contentContainer = place.getName();
            args.creditsSeparator = place.getLatLng();

            PickupPointFragment fragment = new PickupPointFragment();
            fragment.bindArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_intermediate_stop_activity_fragment, fragment).commit();
        }

        binding.nextButton.setOnClickListener(new AnnounceStopClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new AnnounceStopClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }
}
