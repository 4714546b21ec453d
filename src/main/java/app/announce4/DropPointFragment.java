/*
 * Form step where the user picks a drop point within a given city. DropInfo supplies the city and
 * any preset point, and bindDropInfo copies them into the field and map view, opening
 * SearchPickupPointsActivity while the field is still empty. The search result comes back through
 * onActivityResult and lands in setPickupPoint, which also keeps pickupPointId. A child map
 * fragment reports back through onMapReady. Each view access checks binding, because binding is
 * null before onCreateView and after onDestroyView.
 */
package app.announce4;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.announce3.FormWatcher;
import androidx.fragment.app.FragmentManager;

import app.announce3.AnnounceFragment;

import app.binding.DropPointBinding;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewPickupPoint;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import java.util.Locale;

import mapfragment.MapSupportFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.parceler.Parcels;

import search.ui.ActionCallback;

public class DropPointFragment extends AnnounceFragment implements OnMapReadyCallback {
    public static final int CLICK_PICKUP = 0;
    public DropPointBinding binding;
    /**
     * Attached to the announce field in onCreateView, so it runs on each text change.
     */
    public final Runnable textChangedListener =
            new FormWatcher(this, 15);
    public DropInfo dropInfo = null;
    /**
     * A value of -1 means no point is chosen, and setPickupPoint writes this field for every
     * point, including null.
     */
    public int pickupPointId = -1;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DropPointBinding.inflate(inflater, container);
        ((AEViewAnnounceField) this.binding.announceField).setOnTextChangedRunnable(this.textChangedListener);
        // The binding must exist before this call, so that the field text and link visibility are
        // set from the preset data.
        bindDropInfo(this.dropInfo);
        MapSupportFragment mapFragment = new MapSupportFragment();
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // The map fragment goes into the container id exposed by the pickup point view, and
        // onMapReady hands the map back to that same view.
        transaction.add(((AEViewPickupPoint) this.binding.pickupPoint).getMapFragmentFramelayoutId(), mapFragment, null);
        transaction.commit();
        mapFragment.getMapAsync(this);
        mapFragment.listener = new ActionCallback(this, 14);
        return (ScrollView) this.binding.root;
    }

    public final void bindDropInfo(DropInfo dropInfo) {
        this.dropInfo = dropInfo;
        String cityName = dropInfo == null ? null : dropInfo.getDropCityName();
        setToolbarTitle(cityName);
        setPickupPoint(dropInfo != null ? dropInfo.getDropPoint() : null);
        // getSearchText returns empty when there is no binding, so a call made before the view
        // exists also tries to open the search. That launch still needs a context and a city id
        // other than -1.
        if (getSearchText().equals("")) {
            openPickupSearch();
        }
        // The directions link is shown only for a preset drop point, because its click reads that
        // point's coordinates.
        if (dropInfo != null && dropInfo.getDropPoint() != null && this.binding != null) {
            ((TextView) this.binding.pickupLink).setVisibility(View.VISIBLE);
        }
    }

    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes later callbacks such as onMapReady or setPickupPoint skip the
        // views.
        this.binding = null;
    }

    @Override
    public final void setInputEnabled(boolean z) {
        if (this.binding != null) {
            ((AEViewAnnounceField) this.binding.announceField).setEnabled(z);
        }
    }

    public final String getSearchText() {
        if (this.binding == null) {
            return "";
        }
        return ((AEViewAnnounceField) this.binding.announceField).getText();
    }

    @Override
    public final boolean isValid() {
        return !getSearchText().equals("");
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        if (this.binding != null) {
            ((AEViewPickupPoint) this.binding.pickupPoint).setGoogleMap(googleMapHandle);
            AEViewPickupPoint pickupPointView = (AEViewPickupPoint) this.binding.pickupPoint;
            DropInfo info = this.dropInfo;
            // The map gets the preset drop point from dropInfo, even if a searched point was set
            // before the map became ready.
            pickupPointView.setLocationMap(info == null ? null : info.getDropPoint());
        }
    }

    public final void onViewCreated(android.view.View view, Bundle bundle) {
        ((AEViewAnnounceField) this.binding.announceField).setOnClickListener(new DropPointClickListener(this, 0));
        ((TextView) this.binding.pickupLink).setOnClickListener(new DropPointClickListener(this, 1));
    }

    public final void openPickupSearch() {
        DropInfo info = this.dropInfo;
        int cityId = info == null ? -1 : info.getDropCityId();
        if (getContext() != null && cityId != -1) {
            android.content.Intent intent =
                    new android.content.Intent(getContext(), SearchPickupPointsActivity.class);
            // The hint is the header string filled in with the city name, formatted with
            // French-Canadian locale rules.
            intent.putExtra("EXTRA_HINT", String.format(Locale.CANADA_FRENCH, getString(
                    R.string.announce_drop_search_header), this.dropInfo.getDropCityName()));
            intent.putExtra("EXTRA_CURRENT_SEARCH", getSearchText());
            intent.putExtra("EXTRA_CITY_ID", cityId);
            intent.putExtra("EXTRA_CITY_LATLNG", this.dropInfo.getDropCityLatLng());
            // Request code 53 is the one onActivityResult checks before reading RESULT_PICKUP.
            startActivityForResult(intent, 53);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 53 && resultCode == android.app.Activity.RESULT_OK) {
            setPickupPoint((ApiSearchPickupPoint) Parcels.unwrap(intent.getParcelableExtra("RESULT_PICKUP")));
        }
    }

    public final void setPickupPoint(ApiSearchPickupPoint point) {
        this.pickupPointId = point == null ? -1 : point.getPickupPointId();
        if (this.binding != null) {
            ((AEViewAnnounceField) this.binding.announceField).setText(point == null ? "" : point.getName());
        }
        if (this.binding != null) {
            ((AEViewPickupPoint) this.binding.pickupPoint).setLocationDetails(point);
            ((AEViewPickupPoint) this.binding.pickupPoint).setLocationMap(point);
            ((AEViewPickupPoint) this.binding.pickupPoint).setLocationName(point);
            ((AEViewPickupPoint) this.binding.pickupPoint).setLocationAddress(point);
        }
    }
}
