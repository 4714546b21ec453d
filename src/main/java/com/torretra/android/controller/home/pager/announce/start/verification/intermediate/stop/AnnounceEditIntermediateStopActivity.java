/*
 * Finds the stop in the passed announce whose ride stop id matches the given id, and shows it in a
 * pickup point form prefilled with its city, name, pickup point and pick/drop flags. Saving from
 * the toolbar builds a stop point, locks the form behind a toolbar progress, and asks the backend
 * for itinerary info. If the reply has no nested attributes, the stop is updated at once through
 * TaskCallback 17. Otherwise the prices screen opens with request 610, and its result is
 * forwarded, as OK or cancelled, before this screen closes.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ErrorDialog;
import androidx.fragment.app.Fragment;

import app.announce2.PickupPointFragment;
import app.announce2.StopCardBinding;
import app.announce2.StopRequestFactory;
import app.base.BaseActivity;
import app.binding.IntermediateStopActivityBinding;
import app.callback.TaskCallback;
import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceEditIntermediateStopPricesActivity;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

/**
 * Edits a stop of the announce being written: the announce in "EXTRA_ANNOUNCE" and the stop's
 * "EXTRA_STOP_ID" (closes when they do not match a stop). The toolbar's save checks the stop's
 * itineraries; their prices are set on the prices screen (610), which sends the stop and whose
 * result (RESULT_ANNOUNCE, RESULT_CONTENT) goes back to the review.
 */
public class AnnounceEditIntermediateStopActivity extends BaseActivity implements StopRequestFactory {

    public IntermediateStopActivityBinding binding;

    public MenuItem saveMenuItem;

    public Call request;

    public ApiTripStop stop;

    /**
     * -1 means no stop id was given. The value is used for the lookup in onCreate, in create(),
     * and in both the prices and the update requests.
     */
    public int stopId = -1;

    /** The form and the save item are locked, with a progress in the toolbar, while the stop is sent. */
    public final void setLoading(boolean loading) {
        // When the form is missing, only the save item changes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
        if (fragment instanceof PickupPointFragment) {
            ((PickupPointFragment) fragment).setInputsEnabled(!loading);
        }
        // saveMenuItem is null until onCreateOptionsMenu runs. Setting the action view replaces
        // the item's icon with a progress bar, and setting it to null brings the icon back.
        if (saveMenuItem != null) {
            saveMenuItem.setActionView(loading
                    ? new ProgressBar(new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar))
                    : null);
        }
    }

    @Override
    public final Call create(StopCardBinding args) {
        // The stop's city id is passed in discountGroup and must be an Integer, along with stopId
        // for this specific stop.
        return SettingsApiHolder.getApi().getAnnounceStopInfo((Integer) args.discountGroup, stopId);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_bottom);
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
        // The buttons row is hidden, so saving is only possible through the toolbar item.
        binding.buttonsLayout.setVisibility(View.GONE);

        ApiAnnounce announce = (ApiAnnounce) getParcelableExtraOfType(ApiAnnounce.class, "EXTRA_ANNOUNCE");
        stopId = getIntent().getIntExtra("EXTRA_STOP_ID", -1);
        // The lookup runs only when both the announce and a stop id were given.
        if (announce != null && stopId != -1) {
            for (ApiTripStop candidate : announce.getStops()) {
                // getRideStopId may return null. The null check comes first because comparing a
                // null Integer with an int would unbox it and throw.
                if (candidate.getRideStopId() != null && candidate.getRideStopId() == stopId) {
                    stop = candidate;
                    // The first matching stop wins; any later stop with the same id is ignored.
                    break;
                }
            }
        }

        // Without a matching stop no form is added, so a save later finds no PickupPointFragment
        // and does nothing.
        if (stop == null) {
            finish();
        } else {
            StopCardBinding args = new StopCardBinding();
            args.discountGroup = stop.getCityId();
            args.contentContainer = stop.getName();
            // A stop without a city gives the form no coordinates.
            args.creditsSeparator = stop.getCity() == null ? null : stop.getCity().getLatLng();
            args.discountDescription = stop.getPickupPoint();
            args.rootFrame = stop.isPick();
            args.productDescription = stop.isDrop();

            PickupPointFragment fragment = new PickupPointFragment();
            fragment.bindArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_intermediate_stop_activity_fragment, fragment).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.announce_edit, menu);
        // The first item of announce_edit is taken as the save item, so setLoading's progress
        // appears on that entry.
        saveMenuItem = menu.getItem(0);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.announce_edit_save) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
            // If the form does not allow submitting, nothing is sent, but the click is still
            // consumed below.
            if (fragment instanceof PickupPointFragment && ((PickupPointFragment) fragment).isSubmitAllowed()) {
                // The form is locked before the request starts, so the stop point built next
                // matches what the user sees.
                setLoading(true);
                final RequestAnnounceStopPoint stopPoint = ((PickupPointFragment) fragment).buildRequest().setCityId(stop.getCityId()).build();
                request = SettingsApiHolder.getApi().getAnnounceStopItineraryInfo(stopPoint.getCityId(),
                        stopPoint.getPickupPointId(), stopPoint.getPick(), stopPoint.getDrop());
                request.enqueue(new BaseApiCallback(true) {
                    @Override
                    public void handleSuccessBody(Response response, Object body) {
                        // On success the form stays locked, and showPrices decides what comes
                        // next.
                        showPrices(stopPoint, (ApiNestedResponse) body);
                    }

                    @Override
                    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
                        // Errors and failures unlock the form and show an ErrorDialog, so the user
                        // can change the stop and save again.
                        setLoading(false);
                        new ErrorDialog(response, errorBody).show(AnnounceEditIntermediateStopActivity.this, null);
                    }

                    @Override
                    public void handleFailure(Call call, Throwable t) {
                        setLoading(false);
                        new ErrorDialog(t).show(AnnounceEditIntermediateStopActivity.this, null);
                    }
                });
            }
            // The save item is always consumed here; other items, such as the close arrow, go to
            // the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** As after adding a stop: the prices of the stop's itineraries (request 610), or the stop sent at once without any (TaskCallback 17). */
    public final void showPrices(RequestAnnounceStopPoint stopPoint, ApiNestedResponse response) {
        // With no nested attributes there are no prices to set, so the stop is sent directly. The
        // form stays locked during this second request, and request now points to it, so onDestroy
        // cancels this call.
        if (response.getApiNestedObjectAttributes() == null) {
            request = SettingsApiHolder.getApi().updateAnnounceIntermediary(stopId, stopPoint);
            request.enqueue(new TaskCallback(this, 17));
            return;
        }
        // Loading ends before the prices screen opens, so the form is usable again if that screen
        // comes back without finishing this one.
        setLoading(false);
        Intent intent = new Intent(this, AnnounceEditIntermediateStopPricesActivity.class);
        intent.putExtra("EXTRA_STOP_ID", stopId);
        intent.putExtra("EXTRA_STOP_POINT", Parcels.wrap(stopPoint));
        // The same nested response feeds both the itineraries and the content display passed to
        // the prices screen.
        intent.putExtra("EXTRA_ITINERARY", Parcels.wrap(new AnnounceAddIntermediateStopPricesActivity.Itineraries(response)));
        intent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(response)));
        startActivityForResult(intent, 610);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The prices screen's result (the updated announce) goes on to the review, and this closes.
        if (requestCode == 610) {
            // As on the add screen, any result other than RESULT_OK becomes RESULT_CANCELED, and
            // data is passed through unchanged.
            setResult(resultCode == RESULT_OK ? RESULT_OK : RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (request != null) {
            // Cancels whichever request was started last, whether the itinerary check or the stop
            // update.
            request.cancel();
        }
    }
}
