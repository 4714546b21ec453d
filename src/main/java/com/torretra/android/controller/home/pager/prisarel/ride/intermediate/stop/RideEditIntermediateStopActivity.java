/*
 * Edits an existing intermediate stop of a ride. onCreate reads the ride and a stop id from the
 * intent, searches the ride's stops for the matching one, and finishes if any of the three is
 * missing. Otherwise it hosts an AnnounceStopFragment seeded with that stop's current values.
 * Pressing save validates the fragment, builds a request that keeps the stop's city id, disables
 * the fields, shows a progress bar on the save item, keeps the request in stopPoint and enqueues
 * the itinerary-info call handled by RideEditStopCallback. The pending call is cancelled in
 * onDestroy, and a result for request code 610 is passed on before closing.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;

import compat.DrawableLoader;
import compat.ColorResolver;

import androidx.core.graphics.drawable.DrawableCompat;

import app.announce.stop.AnnounceStopFragment;
import app.announce.stop.CallbackFactory;
import app.announce.stop.LoadingView;
import app.announce.stop.RideEditStopCallback;

import provider.RequestProvider;

public class RideEditIntermediateStopActivity extends BaseActivity implements LoadingView, RequestProvider, CallbackFactory {
    public MenuItem saveMenuItem = null;

    public IntermediateStopActivityBinding binding;

    /**
     * The most recent itinerary call, cancelled in onDestroy if set.
     */
    public Call request;

    /**
     * The ride stop whose ride-stop id equals stopId, or null when none matches, in which case
     * onCreate finishes.
     */
    public ApiTripStop stop;

    public Integer rideId = null;

    public Integer stopId = null;

    /** The edited stop, sent with its prices by the prices screen. */
    public RequestAnnounceStopPoint stopPoint;

    /**
     * Acts only once the menu exists. While loading, the done icon is set as loaded. Otherwise a
     * mutated, wrapped copy is tinted with ae_red_white; mutate keeps the tint from spreading to
     * other users of the same drawable resource.
     */
    @Override
    public final void setLoading(boolean loading) {
        if (saveMenuItem != null) {
            Object lock = ColorResolver.LOCK;
            final Drawable d = DrawableLoader.getDrawable(this, R.drawable.ic_done_white_24dp);

            if (loading) {
                if (d != null) {
                    saveMenuItem.setIcon(d);
                }
            } else {
                if (d != null) {
                    Drawable wrapped = DrawableLoader.wrap(d.mutate());
                    saveMenuItem.setIcon(wrapped);
                    DrawableCompat.setTint(wrapped, ColorResolver.getColor(this, R.color.ae_red_white));
                }
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_bottom);
    }

    /**
     * The ride id comes from the holder's primary slot, cast to Integer. The stop id comes from
     * this activity's stopId, not from the holder.
     */
    @Override
    public final Call createCallback(SettingsApiHolder cb) {
        return SettingsApiHolder.getApi().getStopInfoForStop(
                (Integer) cb.primary,
                this.stopId
        );
    }

    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 610 maps RESULT_OK to RESULT_OK and any other result code to
        // RESULT_CANCELED, then the activity closes.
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

        binding.buttonsLayout.setVisibility(View.GONE);
        binding.buttonsLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        ApiTripRide trip = (ApiTripRide) getParcelableExtraOfType(ApiTripRide.class, "EXTRA_ANNOUNCE");

        rideId = (trip == null) ? -1 : trip.getRideId();
        // A missing stop-id extra yields -1, the sentinel checked below.
        this.stopId = getIntent().getIntExtra("EXTRA_STOP_ID", -1);

        ApiTripStop found = null;
        // The search is skipped when the ride is missing or the id is -1. The first stop whose
        // ride-stop id matches wins; for example, stopId 42 selects the stop with ride-stop id 42.
        if (trip != null && this.stopId != -1) {
            for (ApiTripStop stop : trip.getStops()) {
                // Stops without a ride-stop id are skipped, so equals below is never called on
                // null.
                if (stop.getRideStopId() == null) {
                    continue;
                }
                // equals compares the two boxed Integers by value; == would compare object
                // identity.
                if (stop.getRideStopId().equals(this.stopId)) {
                    found = stop;
                    break;
                }
            }
        }

        this.stop = found;

        // The screen closes if the ride extra is absent, the stop id is absent, or no stop
        // matched.
        if (rideId == -1 || stopId == -1 || stop == null) {
            this.finish();
        } else {

            // Stop state handed over to the fragment
            TaggedDelegate builder = new TaggedDelegate(5);
            // Besides the ride id, the holder gets the stop's name, city id, city coordinates,
            // pick and drop flags, pickup point, date and time. The add screen fills only ride id,
            // place id, name and coordinates.
            SettingsApiHolder s = (SettingsApiHolder) builder.target;
            s.primary = rideId;
            s.tertiary = stop.getName();
            s.secondary = stop.getCityId();
            s.quaternary = stop.getCity().getLatLng();
            s.senary = stop.isPick();
            s.septenary = stop.isDrop();
            s.quinary = stop.getPickupPoint();
            s.octonary = stop.getDate();
            s.nonary = stop.getTime();

            final AnnounceStopFragment fragment = new AnnounceStopFragment();
            fragment.bindPickupState(s);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.framelayout_intermediate_stop_activity_fragment, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.announce_edit, menu);
        // The first menu item is taken as the save item whose icon and action view are changed
        // while saving.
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
        // The submit flow is done inline here. The city id comes from the edited stop, the UI is
        // locked directly rather than through a loading method, and the callback also receives the
        // menu item and the fragment. True is returned even when canSubmit fails, so the click is
        // consumed without sending a request.
        if (item.getItemId() == R.id.announce_edit_save) {
            final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
            if (fragment instanceof AnnounceStopFragment) {

                AnnounceStopFragment stopFragment = (AnnounceStopFragment) fragment;
                if (stopFragment.canSubmit()) {

                    final RequestAnnounceStopPoint request = stopFragment.buildRequest().setCityId(stop.getCityId()).build();

                    // This lookup uses the same container id, so it finds the fragment already
                    // checked above.
                    final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
                    if (currentFragment != null) {
                        ((AnnounceStopFragment) currentFragment).setFieldsEnabled(false);
                    }

                    if (saveMenuItem != null) {
                        saveMenuItem.setActionView(new ProgressBar(new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar)));
                    }

                    // As when a stop is added: the itinerary check first, then the prices screen
                    // (request 610) sends the stop with its prices.
                    this.stopPoint = request;
                    // Stored in request before enqueueing so onDestroy can cancel the call while
                    // it is pending.
                    this.request = SettingsApiHolder.getApi().getStopItineraryInfoForRide(rideId,
                            request.getCityId(), request.getPickupPointId(), request.getPick(), request.getDrop());

                    this.request.enqueue(new RideEditStopCallback(this, item, fragment));

                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final ScrollView getScrollView() {
        return binding.scrollView;
    }
}
