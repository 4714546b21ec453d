/*
 * Adds an intermediate stop to a ride. onCreate reads a ride and a place from the intent extras
 * and finishes at once if either is missing; otherwise it hosts an AnnounceStopFragment seeded
 * with the ride id and place data. Saving goes through submitStop, which gets a validated request
 * from the fragment, locks the UI with showLoading and enqueues an itinerary-info call handled by
 * RideAddStopCallback. The pending call is kept in request so onDestroy can cancel it, and a
 * result for request code 610 becomes this activity's result before it closes.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;

import app.binding.IntermediateStopActivityBinding;

import app.callback.TaggedDelegate;

import app.network.SettingsApiHolder;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;

import app.announce.stop.AnnounceStopFragment;
import app.announce.stop.CallbackFactory;
import app.announce.stop.LoadingView;
import app.announce.stop.RideAddStopCallback;
import app.announce.stop.RideAddStopClickListener;

import provider.RequestProvider;

public class RideAddIntermediateStopActivity extends BaseActivity implements LoadingView, RequestProvider, CallbackFactory {

    public static final int DEFAULT_CODE = 0;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why showLoading checks it before
     * swapping the action view.
     */
    public MenuItem saveMenuItem = null;

    public IntermediateStopActivityBinding binding;

    /**
     * The most recent itinerary call, replaced on each submit and cancelled in onDestroy if set.
     */
    public Call request;

    public ApiPlace place;

    /**
     * Set in onCreate to the ride id, or -1 when the ride extra is missing, which makes onCreate
     * finish.
     */
    public Integer rideId = null;

    /**
     * Does nothing unless the hosted fragment is an AnnounceStopFragment that reports canSubmit.
     * The built request takes its city id from the place extra, not from the fragment. Its fields
     * become the query arguments of getStopItineraryInfoForRide, and the same request object is
     * handed to RideAddStopCallback.
     */
    public final void submitStop() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
        if (fragment instanceof AnnounceStopFragment) {

            AnnounceStopFragment stopFragment = (AnnounceStopFragment) fragment;
            if (stopFragment.canSubmit()) {

                final RequestAnnounceStopPoint request = stopFragment.buildRequest().setCityId(place.getId()).build();

                // The UI is locked before the call is enqueued, so fields and buttons are disabled
                // for as long as the call is in flight.
                showLoading(true);

                this.request = SettingsApiHolder.getApi().getStopItineraryInfoForRide(rideId,
                        request.getCityId(),
                        request.getPickupPointId(),
                        request.getPick(),
                        request.getDrop());

                this.request.enqueue(new RideAddStopCallback(this, request));
            }

        }
    }

    /**
     * Switches three parts together: the fragment's fields, the cancel container and button, and
     * the save item. While loading, a themed ProgressBar replaces the save icon; passing null
     * restores it. Any part that does not exist yet is skipped.
     */
    public final void showLoading(boolean loading) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
        if (fragment != null) {
            ((AnnounceStopFragment) fragment).setFieldsEnabled(!loading);
        }

        if (binding != null) {
            binding.cancelContainer.setIsLoading(loading);
            binding.cancelButton.setEnabled(!loading);
        }

        if (saveMenuItem != null) {
            saveMenuItem.setActionView(loading
                    ? new ProgressBar(new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar))
                    : null);
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        if (binding != null) {
            // Unlike showLoading, the flag is passed through unchanged.
            binding.nextButton.setEnabled(loading);
        }
    }

    /**
     * The exit animation set here pairs with the enter animation in onCreate, so the screen slides
     * out to the bottom.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_bottom);
    }

    @Override
    public final ScrollView getScrollView() {
        return binding.scrollView;
    }

    /**
     * When cb is the holder prepared in onCreate, primary and secondary hold the ride id and the
     * place id. Both are cast to Integer for the stop-info call.
     */
    @Override
    public final Call createCallback(SettingsApiHolder cb) {
        return SettingsApiHolder.getApi().getRideStopInfo(
                (Integer) cb.primary,
                (Integer) cb.secondary
        );
    }

    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 610 is handled: RESULT_OK is passed on, any other result code becomes
        // RESULT_CANCELED, and the activity closes in both cases.
        if (requestCode == 610) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);

        binding = IntermediateStopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        setSupportActionBar((Toolbar) binding.appBarBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }

        // The button row starts hidden, and enabling CHANGING animates its size changes when its
        // content changes.
        binding.buttonsLayout.setVisibility(View.GONE);
        binding.buttonsLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        ApiTripRide trip = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");

        rideId = (trip == null) ? -1 : trip.getRideId();
        place = (ApiPlace) getParcelableExtraOfType(ApiPlace.class, "EXTRA_PLACE");

        // Finishing does not return from onCreate, so the click listeners below are still
        // attached.
        if (rideId == -1 || place == null) {
            this.finish();
        } else {

            // Stop state handed over to the fragment
            TaggedDelegate builder = new TaggedDelegate(5);
            // The delegate's target is used as a SettingsApiHolder. For a new stop only four slots
            // are filled: ride id, place id, name and coordinates.
            SettingsApiHolder s = (SettingsApiHolder) builder.target;
            s.primary = rideId;
            s.secondary = place.getId();
            s.tertiary = place.getName();
            s.quaternary = place.getLatLng();

            final AnnounceStopFragment fragment = new AnnounceStopFragment();
            fragment.bindPickupState(s);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is looked up later by this container id, in submitStop and showLoading.
            fragmentTransaction.replace(R.id.framelayout_intermediate_stop_activity_fragment, fragment);
            fragmentTransaction.commit();
        }

        // Mode 0 is given to the next button and mode 1 to the cancel button. What each mode does
        // is decided inside RideAddStopClickListener.
        binding.nextButton.setOnClickListener(new RideAddStopClickListener(this,0));
        binding.cancelButton.setOnClickListener(new RideAddStopClickListener(this,1));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.announce_edit, menu);

        // The first menu item is taken to be the save item whose action view showLoading replaces.
        this.saveMenuItem = menu.getItem(0);

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.request != null) {
            this.request.cancel();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The save item goes through submitStop. Every other item, including the home/close
        // button, falls through to the base implementation.
        if (item.getItemId() == R.id.announce_edit_save) {
            submitStop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
