/*
 * Shows one stop of an announced trip: a text field holding the chosen pickup point, two switches,
 * a time-slot spinner and an embedded map. bindPickupState stores the held state, fills the
 * switches and pickup, and starts a stop-info request through the host activity. A pickup that
 * leaves the field empty opens SearchPickupPointsActivity, and its result comes back through
 * onActivityResult into setPickupPoint. canSubmit decides validity from the stop type of
 * tripStopInfo and the current widget values, and notifyValidity passes that result to the host.
 * The widget accessors return defaults while binding is null, which it is before onCreateView and
 * after onDestroyView.
 */
package app.announce.stop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import retrofit2.Call;
import mapfragment.MapSupportFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.network.SettingsApiHolder;
import search.ui.ActionCallback;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewPickupPoint;
import com.torretra.android.controller.view.AEViewSpinnerField;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.trip.ApiTripStopInfo;
import com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import org.parceler.Parcels;

public class AnnounceStopFragment extends BaseFragment implements OnMapReadyCallback {
    public static final int FLAG_NONE = 0;

    /**
     * Currently chosen pickup; setPickupPoint is the only method in this class that writes it, and
     * buildRequest dereferences it.
     */
    public ApiSearchPickupPoint pickupPoint;
    /**
     * State handed in through bindPickupState; secondary is read as the city id, tertiary as the
     * title and hint text, quaternary as the city LatLng, quinary as the initial pickup, and
     * senary and septenary as the two switch values.
     */
    public SettingsApiHolder pickupState;
    /**
     * In-flight stop-info request, kept so that a later bind or the destruction of the view can
     * cancel it.
     */
    public Call pendingTask;
    /**
     * Holds the stop type and rank; canSubmit branches on its type and buildRequest reads its
     * rank.
     */
    public ApiTripStopInfo tripStopInfo;
    /**
     * Null outside the view's lifetime; the widget accessors below check it before touching any
     * widget.
     */
    public SixViewBinding binding;
    /**
     * One listener shared by the spinner's selection changes and the search field's text changes.
     */
    public final app.announce3.FormWatcher textChangedCallback = new app.announce3.FormWatcher(this, 18);

    /**
     * A departure stop needs non-empty search text and a time slot, a destination only needs the
     * text, and any other listed type is accepted. An intermediary stop, or a missing tripStopInfo
     * or stop type, needs the text, at least one switch on, and a time slot only when the
     * departure switch is on. For example, text set, departure off, return on and no slot gives
     * true: the slot test passes because departure is off, and the switch test passes on return.
     */
    public final boolean canSubmit () {
        boolean valid = false;

        if (tripStopInfo != null &&
            tripStopInfo.getStopType() != null)
                switch (tripStopInfo.getStopType()) {
                    case departure   :
                        // Requires search field + time slot.
                        valid = !getSearchText().isEmpty();
                        valid = valid && getSelectedTimeSlot() != null;
                        break;
                    case intermediary:
                        // Requires search field + (outbound AND|OR inbound) + time slot when outbound.
                        valid = !getSearchText().isEmpty();
                        valid = valid &&  // Requires time slot.
                                (!this.isDepartureChecked() ||
                                 getSelectedTimeSlot() != null);
                        valid = valid &&
                                (this.isDepartureChecked() ||
                                (this.isReturnChecked()))
                        ;
                        break;
                    case destination:
                        // Requires search field.
                        return !getSearchText().isEmpty();
                    default: return true;
            } else {
            // Requires search field + (outbound AND|OR inbound) + time slot when outbound.
            valid = !getSearchText().isEmpty();
            valid = valid &&  // Requires time slot.
                            ( !this.isDepartureChecked() ||
                              getSelectedTimeSlot() != null );
            valid = valid && ( this.isDepartureChecked() ||
                              (this.isReturnChecked()) );
        }
        return valid;
    }

    /**
     * Toggles both switches, the spinner and the search field together; does nothing before the
     * view exists.
     */
    public final void setFieldsEnabled(boolean enabled) {
        if (binding != null) {
            ((SwitchCompat) binding.s).setEnabled(enabled);
            ((SwitchCompat) binding.r).setEnabled(enabled);

            ((AEViewSpinnerField) binding.q).setEnabled(enabled);
            ((AEViewAnnounceField) binding.o).setEnabled(enabled);
        }
    }

    /**
     * Returns an empty string both when there is no view and when the field is empty, so callers
     * cannot tell the two apart.
     */
    public final String getSearchText() {
        return binding == null ? "" : ((AEViewAnnounceField) binding.o).getText();
    }

    /**
     * Both pickupPoint and tripStopInfo are dereferenced here, so this must only run once a pickup
     * is chosen and stop info is set; the time slot may be null.
     */
    public final RequestAnnounceStopPoint.Builder buildRequest() {
        return new RequestAnnounceStopPoint.Builder()
                   .setStopType(this.isDepartureChecked(),
                                this.isReturnChecked())
                   .setPickupId(pickupPoint.getPickupPointId())
                   .setTripStopInfo(tripStopInfo.getRank(), getSelectedTimeSlot());
    }

    /**
     * The spinner's selected item is cast to ApiTripStopInfoTimeSlot, so the spinner must only
     * hold such items.
     */
    public final ApiTripStopInfoTimeSlot getSelectedTimeSlot() {
        return binding != null
            ? (ApiTripStopInfoTimeSlot) ((AEViewSpinnerField) binding.q).getSelectedItem() : null;
    }

    /**
     * Without a view both switch readers return false, so canSubmit then rejects intermediary
     * stops.
     */
    public final boolean isReturnChecked() {
        return binding != null && ((SwitchCompat) binding.r).isChecked();
    }

    public final boolean isDepartureChecked() {
        return binding != null && ((SwitchCompat) binding.s).isChecked();
    }

    /**
     * Only a host that is a LoadingView is told; any other host gets nothing.
     */
    public final void notifyValidity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LoadingView) {
            LoadingView dialog = (LoadingView) activity;
            dialog.setLoading(canSubmit());
        }
    }

    public final void launchPickupSearch() {
        // -1 stands for no city, and the search is then not opened. A missing pickupState or
        // secondary also counts as no city.
        int cityId = pickupState == null || pickupState.secondary == null ? -1 : (Integer) pickupState.secondary;
        if (getContext() != null && cityId != -1) {
            // The hint is the search header string formatted with the name in
            // pickupState.tertiary; the current text seeds the search, and the city id and LatLng
            // go along as extras.
            Intent intent = new Intent(getContext(),
                                       SearchPickupPointsActivity.class);
            intent.putExtra("EXTRA_HINT",
                            String.format(Locale.CANADA_FRENCH,
                                          getString(R.string.announce_pickup_search_header),
                                          (String) pickupState.tertiary));
            intent.putExtra("EXTRA_CURRENT_SEARCH", getSearchText());
            intent.putExtra("EXTRA_CITY_ID", cityId);
            intent.putExtra("EXTRA_CITY_LATLNG",
                            (LatLng)pickupState.quaternary);
            // Request code 52 is the one onActivityResult matches to take the chosen pickup.
            startActivityForResult(intent, 52);
        }
    }

    /**
     * Runs both when called from outside and from onCreateView; before the view exists the
     * switches are skipped, and they are set once inflation calls this again.
     */
    public final void bindPickupState(SettingsApiHolder holder) {
        pickupState = holder;

        if (pickupState != null) {
            late:
            {
                setToolbarTitle((String) pickupState.tertiary);
                // senary and septenary are unboxed into the switches, so they must be non-null
                // Booleans whenever a view exists.
                if (binding != null) {
                    ((SwitchCompat) binding.s).setChecked((Boolean) pickupState.senary);
                    ((SwitchCompat) binding.r).setChecked((Boolean) pickupState.septenary);
                }

                // Setting the pickup may open the pickup search at once when it leaves the field
                // empty.
                setPickupPoint((ApiSearchPickupPoint) pickupState.quinary);

                // Leaving the labelled block skips the stop-info request when the state lacks
                // primary or secondary, or when the fragment has no activity.
                if (pickupState.primary == null ||
                    pickupState.secondary == null ||
                    getActivity() == null)
                        break late;

                // Cancelling first means only the request from the latest bind is left running.
                if (pendingTask != null) {
                    pendingTask.cancel(); pendingTask = null;
                }

                // The host activity must implement CallbackFactory; any other host fails this
                // cast.
                pendingTask =
                ((CallbackFactory)getActivity()).createCallback(holder);

                pendingTask.enqueue(new StopInfoCallback(this));
            }
        }
    }

    /**
     * Updates the field text and the four location views of binding.p from the new pickup; a null
     * pickup clears the text.
     */
    public final void setPickupPoint(ApiSearchPickupPoint pickup) {
        pickupPoint = pickup;

        if (binding != null) {
            ((AEViewAnnounceField) binding.o).setText(pickupPoint == null
                              ? "" : pickupPoint.getName());

            ((AEViewPickupPoint) binding.p).setLocationDetails(pickupPoint);

            ((AEViewPickupPoint) binding.p).setLocationMap(pickupPoint);
            ((AEViewPickupPoint) binding.p).setLocationName(pickupPoint);
            ((AEViewPickupPoint) binding.p).setLocationAddress(pickupPoint);
        }

        // An empty field after the update, from a null pickup or an empty name, opens the search
        // right away; without a view getSearchText is also empty, so this runs then too, still
        // subject to the city and context checks.
        if (getSearchText().equals(""))
            launchPickupSearch();

        // The maps link in binding.m is shown only for a pickup that has coordinates.
        if (pickupPoint != null &&
            pickupPoint.getLatLng() != null) {
            if (binding != null)
                ((TextView) binding.m).setVisibility(View.VISIBLE);
        } else if (binding != null)
            ((TextView) binding.m).setVisibility(View.GONE);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map draws the pickup held in pickupState.quinary rather than the pickupPoint field,
        // so a pickup chosen later through search is not what is passed here.
        if (binding != null) {
            ((AEViewPickupPoint) binding.p).setGoogleMap(map);

            ((AEViewPickupPoint) binding.p).setLocationMap(pickupState == null
                                         ? null
                                         : (ApiSearchPickupPoint) pickupState.quinary);
        }
    }

    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; a cancelled search leaves the pickup unchanged.
        if (requestCode == 52 &&
            resultCode == -1) {
            setPickupPoint((ApiSearchPickupPoint) Parcels.unwrap(data.getParcelableExtra("RESULT_PICKUP")));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept both in the field, for the accessors, and locally for the setup
        // below.
        SixViewBinding binding =
        this.binding = SixViewBinding.inflateStopPoint(inflater, container);

        ((SwitchCompat) binding.s).setOnCheckedChangeListener(new SpinnerToggleListener(this, 0));
        ((SwitchCompat) binding.r).setOnCheckedChangeListener(new SpinnerToggleListener(this, 1));

        ((AEViewSpinnerField) binding.q).setOnItemSelectedListener(textChangedCallback);

        ((TextView) binding.m).setOnClickListener(new MapsLinkClickListener(this, 0));
        ((AEViewAnnounceField) binding.o).setOnTextChangedRunnable(textChangedCallback);

        // Re-applies the state stored before the view existed, now that the switches and field can
        // receive it.
        bindPickupState(pickupState);

        MapSupportFragment mapFragment = new MapSupportFragment();

        FragmentManager manager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // The map goes into the frame that the pickup view reserves for it; getMapAsync later
        // calls onMapReady with the ready map.
        transaction.add(((AEViewPickupPoint) binding.p).getMapFragmentFramelayoutId(),
                               mapFragment,
                               null);
        transaction.commit();
        mapFragment.getMapAsync(this);

        mapFragment.listener = new ActionCallback(this, 28);

        // Shows the maps link for a pickup set before inflation; it is not hidden here.
        if (pickupPoint != null && pickupPoint.getLatLng() != null)
            ((TextView) binding.m).setVisibility(View.VISIBLE);

        return (ScrollView)binding.n;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the accessors fall back to defaults, and the pending request is
        // cancelled so it stops once the view is gone.
        binding = null;

        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    @Override
    public final void onViewCreated(View container, Bundle savedInstanceState) {
        ((AEViewAnnounceField) binding.o).setOnClickListener(new MapsLinkClickListener(this, 1));
    }
}
