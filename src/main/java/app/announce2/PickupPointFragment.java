/*
 * Form screen for choosing a pickup point for a trip stop, with two switches, a time slot spinner,
 * a name field and a map. Arguments arrive as a StopCardBinding through bindArguments, which sets
 * the title, the switches and the pickup point, then starts a stop info request built by the host
 * activity. Choosing a point goes through SearchPickupPointsActivity with request code 52, and its
 * result comes back into setPickupPoint. An empty name opens that search again. isSubmitAllowed
 * judges the form against the stop type, and updateSubmitState passes that verdict to the host's
 * setLoading. binding is null outside the view's lifetime, and every accessor falls back to a
 * default then.
 */
package app.announce2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.announce3.FormWatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import search.ui.ActionCallback;
import app.base.BaseFragment;
import app.callback.ClickDispatcher;
import retrofit2.Call;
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

import mapfragment.MapSupportFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class PickupPointFragment extends BaseFragment implements OnMapReadyCallback {
    public static final int INITIAL_INDEX = 0;

    public SixViewBinding binding;

    /**
     * A single FormWatcher, tagged 17, serves as both the spinner's item listener and the name
     * field's text runnable.
     */
    public final FormWatcher textChangedRunnable = new FormWatcher(this, 17);

    /**
     * Read by isSubmitAllowed, where a null value or a null stop type means the generic rules
     * apply, and by buildRequest for the stop's rank.
     */
    public ApiTripStopInfo tripStop;
    public ApiSearchPickupPoint pickupPoint;
    /**
     * As used here: contentContainer is the title and city name, discountGroup the Integer city
     * id, discountDescription the initial pickup point, creditsSeparator the city LatLng, and
     * rootFrame and productDescription the two switch states.
     */
    public StopCardBinding pickupArgs;

    /**
     * The stop info request in flight, kept so onDestroyView can cancel it.
     */
    public Call pendingCall;

    //region public lifecycle methods
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = SixViewBinding.inflateStopPoint(inflater, container);
        ((SwitchCompat) binding.s).setOnCheckedChangeListener(new SpinnerToggleListener(this, 0));
        ((SwitchCompat) binding.r).setOnCheckedChangeListener(new SpinnerToggleListener(this, 1));
        ((AEViewSpinnerField) binding.q).setOnItemSelectedListener(textChangedRunnable);
        ((AEViewAnnounceField) binding.o).setOnTextChangedRunnable(textChangedRunnable);
        // Arguments given before the view existed can only be stored. Binding them again here
        // fills the switches, but it also resends the stop info request and, if the name is empty,
        // opens the search.
        bindArguments(pickupArgs);

        // Add the map fragment.
        MapSupportFragment mapSupportFragment = new MapSupportFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The map fragment goes into the container whose id the pickup point view provides. commit
        // only schedules the transaction, and onMapReady arrives later.
        transaction.add(((AEViewPickupPoint) binding.p).getMapFragmentFramelayoutId(), mapSupportFragment, null);
        transaction.commit();
        mapSupportFragment.getMapAsync(this);
        // The map fragment's listener is an ActionCallback tagged 20 that refers back to this
        // fragment.
        mapSupportFragment.listener = new ActionCallback(this, 20);
        return (ScrollView) binding.n;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((AEViewAnnounceField) binding.o).setOnClickListener(new ClickDispatcher(this, 17));
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map can become ready after the view is destroyed. binding is null then, and the map
        // is ignored.
        if (binding != null) {
            ((AEViewPickupPoint) binding.p).setGoogleMap(map);
            ((AEViewPickupPoint) binding.p).setLocationMap(pickupArgs == null ? null : (ApiSearchPickupPoint) pickupArgs.discountDescription);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 52 is the request code used when opening the pickup point search
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            // Only a successful return from the search started with code 52 replaces the pickup
            // point.
            setPickupPoint((ApiSearchPickupPoint) Parcels.unwrap(data.getParcelableExtra("RESULT_PICKUP")));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes later callbacks skip view work. Cancelling the request keeps its
        // reply from acting on a fragment with no views.
        binding = null;
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }
    //endregion

    //region instance methods
    public final void openPickupSearch() {
        // -1 marks "no arguments" or "no city id". The search opens only with a context and a city
        // id other than -1.
        int cityId = pickupArgs == null || pickupArgs.discountGroup == null ? -1 : (Integer) pickupArgs.discountGroup;
        // With arguments holding city id 7 and an attached fragment, the search opens. With no
        // arguments, or when detached, nothing happens.
        if (getContext() != null && cityId != -1) {
            Intent intent = new Intent(getContext(), SearchPickupPointsActivity.class);
            // The header string is formatted with the city name from the arguments, using the
            // Canada French locale.
            intent.putExtra("EXTRA_HINT", String.format(Locale.CANADA_FRENCH, getString(R.string.announce_pickup_search_header), (String) pickupArgs.contentContainer));
            // The current name is passed in as the starting search text.
            intent.putExtra("EXTRA_CURRENT_SEARCH", getSearchText());
            intent.putExtra("EXTRA_CITY_ID", cityId);
            intent.putExtra("EXTRA_CITY_LATLNG", (LatLng) pickupArgs.creditsSeparator);
            // The chosen point comes back through onActivityResult under code 52.
            startActivityForResult(intent, 52);
        }
    }

    /**
     * This may run before onCreateView, with binding still null. In that case getSearchText
     * returns an empty string, so setPickupPoint tries to open the search right away.
     */
    public final void bindArguments(StopCardBinding stopCardBinding) {
        pickupArgs = stopCardBinding;
        if (pickupArgs != null) {
            setToolbarTitle((String) pickupArgs.contentContainer);
            if (binding != null) {
                ((SwitchCompat) binding.s).setChecked((Boolean) pickupArgs.rootFrame);
                ((SwitchCompat) binding.r).setChecked((Boolean) pickupArgs.productDescription);
            }
            setPickupPoint((ApiSearchPickupPoint) pickupArgs.discountDescription);
            // Load the stop details only when a city is known
            if ((Integer) pickupArgs.discountGroup != null && getActivity() != null) {
                // The host activity must implement StopRequestFactory, or this cast throws. The
                // call is stored so it can be cancelled when the view goes away.
                pendingCall = ((StopRequestFactory) getActivity()).create(pickupArgs);
                pendingCall.enqueue(new StopInfoRequestCallback(this));
            }
        }
    }

    public final String getSearchText() {
        // Returns an empty string when there is no view, which callers read as "no pickup chosen".
        return binding == null ? "" : ((AEViewAnnounceField) binding.o).getText();
    }

    public final void setPickupPoint(ApiSearchPickupPoint pickupPoint) {
        // The point is stored before any view work, so buildRequest can use it even when there is
        // no view.
        this.pickupPoint = pickupPoint;
        if (binding != null) {
            ((AEViewAnnounceField) binding.o).setText(pickupPoint == null ? "" : pickupPoint.getName());
            ((AEViewPickupPoint) binding.p).setLocationDetails(this.pickupPoint);
            ((AEViewPickupPoint) binding.p).setLocationMap(this.pickupPoint);
            ((AEViewPickupPoint) binding.p).setLocationName(this.pickupPoint);
            ((AEViewPickupPoint) binding.p).setLocationAddress(this.pickupPoint);
        }
        // Without a chosen pickup point, go straight to the search screen
        if (getSearchText().equals("")) {
            openPickupSearch();
        }
    }

    public final ApiTripStopInfoTimeSlot getSelectedTimeSlot() {
        // Null when there is no view or no slot is selected.
        return binding == null ? null : (ApiTripStopInfoTimeSlot) ((AEViewSpinnerField) binding.q).getSelectedItem();
    }

    public final boolean isIntermediaryChecked() {
        return binding != null && ((SwitchCompat) binding.s).isChecked();
    }

    public final boolean isDestinationChecked() {
        return binding != null && ((SwitchCompat) binding.r).isChecked();
    }

    public final void updateSubmitState() {
        FragmentActivity activity = getActivity();
        // Only a host that implements ProgressListener is told. The allowed flag itself is what
        // gets passed to setLoading.
        if (activity instanceof ProgressListener) {
            ((ProgressListener) activity).setLoading(isSubmitAllowed());
        }
    }

    // Whether the form holds enough to submit for the current stop type
    public final boolean isSubmitAllowed() {
        // With no stop type, the name must be filled, at least one switch must be on, and a slot
        // is needed while the intermediary switch is on. For example, a filled name with only
        // destination on and no slot passes. Turning intermediary on with no slot fails.
        if (tripStop == null || tripStop.getStopType() == null) {
            boolean searchTextFilled = !getSearchText().isEmpty();
            if (isIntermediaryChecked()) {
                if (getSelectedTimeSlot() == null) {
                    searchTextFilled = false;
                }
            }
            if (!isIntermediaryChecked() && !isDestinationChecked()) {
                searchTextFilled = false;
            }
            return searchTextFilled;
        }

        switch (tripStop.getStopType()) {
            // A departure stop needs a name and a slot, and the switches are ignored.
            case departure:
                boolean searchTextFilled = !getSearchText().isEmpty();
                if (getSelectedTimeSlot() == null) {
                    searchTextFilled = false;
                }
                return searchTextFilled;
            case destination:
                return !getSearchText().isEmpty();
            case intermediary:
                // This reuses the variable declared under departure, since all cases share one
                // block, and assigns it afresh. The rules are the same as for an unknown stop
                // type.
                searchTextFilled = !getSearchText().isEmpty();
                if (isIntermediaryChecked()) {
                    if (getSelectedTimeSlot() == null) {
                        searchTextFilled = false;
                    }
                }
                if (!isIntermediaryChecked() && !isDestinationChecked()) {
                    searchTextFilled = false;
                }
                return searchTextFilled;
            // Any other stop type is always allowed.
            default:
                return true;
        }
    }

    public final void setFieldsEnabled(boolean enabled) {
        if (binding != null) {
            ((SwitchCompat) binding.s).setEnabled(enabled);
            ((SwitchCompat) binding.r).setEnabled(enabled);
            ((AEViewSpinnerField) binding.q).setEnabled(enabled);
            ((AEViewAnnounceField) binding.o).setEnabled(enabled);
        }
    }

    /**
     * pickupPoint and tripStop must both be set, or this throws. The slot may be null when
     * intermediary is off.
     */
    public final RequestAnnounceStopPoint.Builder buildRequest() {
        return new RequestAnnounceStopPoint.Builder()
                .setStopType(isIntermediaryChecked(), isDestinationChecked())
                .setPickupId(pickupPoint.getPickupPointId())
                .setTripStopInfo(tripStop.getRank(), getSelectedTimeSlot());
    }
    //endregion

    /** The name the switches' listener gives to updateSubmitState. */
    public final void validate() {
        updateSubmitState();
    }

    /** The name the stop's reply gives to setFieldsEnabled. */
    public final void setInputsEnabled(boolean enabled) {
        setFieldsEnabled(enabled);
    }
}
