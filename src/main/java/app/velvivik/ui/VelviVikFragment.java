/*
 * Lets the user pick the pickup point in the drop city of an ApiVelviVik and shows it on a map.
 * setVelviVik stores the model, titles the toolbar with the drop city and fills the views through
 * setPickupPoint. If the drop point field is then empty, it opens SearchPickupPointsActivity,
 * whose result returns through onActivityResult into setPickupPoint. binding exists only between
 * onCreateView and onDestroyView, while pickupPointId is kept either way and is what
 * EditVelviVikClickListener sends on confirm.
 */
package app.velvivik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.FieldChangedRunnable;
import androidx.fragment.app.FragmentManager;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewPickupPoint;
import com.torretra.android.model.api.velviVik.ApiVelviVik;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import app.callback.ClickDispatcher;

import app.base.BaseFragment;

import java.util.Locale;

import org.parceler.Parcels;

import viewbinding.MainBinding;

import mapfragment.MapSupportFragment;

import search.ui.ActionCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class VelviVikFragment extends BaseFragment implements OnMapReadyCallback {

    public static final int NO_VALUE = 0;

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated is the only method that
     * reads it without a null check.
     */
    public MainBinding binding;
    public ApiVelviVik velviVik = null;
    /**
     * -1 means no point is chosen; setPickupPoint writes it even when no view exists.
     */
    public int pickupPointId = -1;

    public final FieldChangedRunnable textChangedRunnable = new FieldChangedRunnable(this, 13);

    // Opens the pickup point search for the drop city
    public final void openDropPointSearch() {
        // -1 stands for no model here; with no context or a city id of -1 the search is not opened
        // and nothing else happens.
        int dropCityId = this.velviVik == null ? -1 : this.velviVik.getDropCityId();
        if (this.getContext() != null && dropCityId != -1) {
            Intent intent = new Intent(this.getContext(), SearchPickupPointsActivity.class);
            intent.putExtra("EXTRA_HINT", String.format(Locale.CANADA_FRENCH, this.getString(R.string.announce_drop_search_header), this.velviVik.getDropCityName()));
            // The field's current text seeds the search; without a binding an empty string is
            // sent.
            intent.putExtra("EXTRA_CURRENT_SEARCH", this.binding == null ? "" : ((AEViewAnnounceField) this.binding.dropPointField).getText());
            intent.putExtra("EXTRA_CITY_ID", dropCityId);

            intent.putExtra("EXTRA_CITY_LATLNG", this.velviVik.getDropCityLatLng());
            // Request code 53 is the one onActivityResult checks for.
            this.startActivityForResult(intent, 53);
        }

    }

    /**
     * A null point clears the selection: the id goes to -1, the field text to an empty string, and
     * null reaches each setter of the pickup point view.
     */
    public final void setPickupPoint(ApiSearchPickupPoint pickupPoint) {
        pickupPointId = pickupPoint == null ? -1 : pickupPoint.getPickupPointId();
        if (this.binding != null) {
            MainBinding binding = this.binding;

            String name = pickupPoint == null ? "" : pickupPoint.getName();
            ((AEViewAnnounceField) binding.dropPointField).setText(name);
        }

        if (this.binding != null) {
            ((AEViewPickupPoint) this.binding.pickupPointView).setLocationDetails(pickupPoint);
            ((AEViewPickupPoint) this.binding.pickupPointView).setLocationMap(pickupPoint);
            ((AEViewPickupPoint) this.binding.pickupPointView).setLocationName(pickupPoint);
            ((AEViewPickupPoint) this.binding.pickupPointView).setLocationAddress(pickupPoint);
            return;
        }

    }

    public final void setVelviVik(ApiVelviVik velviVik) {
        this.velviVik = velviVik;
        this.setToolbarTitle(velviVik == null ? null : velviVik.getDropCityName());

        this.setPickupPoint(velviVik == null ? null : velviVik.getDropPoint());

        // setPickupPoint has already run, so the text read here is the drop point's name. With no
        // binding the text is empty and openDropPointSearch is still attempted, subject to its own
        // context and city checks.
        MainBinding binding = this.binding;
        String currentText = binding == null ? "" :

                ((AEViewAnnounceField) binding.dropPointField).getText();
        // Without a chosen point, go straight to the search
        if (currentText.equals(""))

            this.openDropPointSearch();

    }

    /**
     * Called once the map requested by getMapAsync in onCreateView is ready; the map goes to the
     * pickup point view and the drop point held in velviVik is drawn on it.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        if (this.binding != null) {
            ((AEViewPickupPoint) this.binding.pickupPointView).setGoogleMap(googleMap);
            AEViewPickupPoint pickupPointView = (AEViewPickupPoint) this.binding.pickupPointView;
            ApiVelviVik velviVik = this.velviVik;
            pickupPointView.setLocationMap(velviVik == null ? null : velviVik.getDropPoint());

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled search leaves the current point as it is.
        if (requestCode == 53 && resultCode == -1) {
            this.setPickupPoint((ApiSearchPickupPoint) Parcels.unwrap(data.getParcelableExtra("RESULT_PICKUP")));

        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is stored first so that setVelviVik below can fill the new views.
        MainBinding binding = MainBinding.inflate(inflater, container);
        this.binding = binding;
        ((AEViewAnnounceField) this.binding.dropPointField).setOnTextChangedRunnable(this.textChangedRunnable);
        this.setVelviVik(this.velviVik);

        // The map is added as a child fragment inside the frame layout the pickup point view
        // exposes; commit only schedules the transaction, and getMapAsync delivers the map to
        // onMapReady later.
        MapSupportFragment mapFragment = new MapSupportFragment();
        FragmentManager childFragmentManager = this.getChildFragmentManager();

        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        AEViewPickupPoint pickupPoint = (AEViewPickupPoint) binding.pickupPointView;
        transaction.add(pickupPoint.getMapFragmentFramelayoutId(), mapFragment);

        transaction.commit();

        mapFragment.getMapAsync(this);
        mapFragment.listener = new ActionCallback(this, 7);
        return (ScrollView) binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views and makes the later null checks skip view
        // updates.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ((AEViewAnnounceField) this.binding.dropPointField).setOnClickListener(new ClickDispatcher(this, 7));
    }
}
