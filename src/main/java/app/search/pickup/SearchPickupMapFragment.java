/*
 * Map screen of the pickup point search. onCreateView binds the layout, adds a child map fragment,
 * shows a loading GIF and sends the pickup point search, whose reply goes to a TaskCallback. The
 * GoogleMap arrives later through onMapReady, which draws markers only if pickupPoints is already
 * set. displayPickupPoints needs map, pickupPoints and binding all set. Each marker's tag indexes
 * the filtered point list, and onMarkerClick rebuilds that list to set selectedPoint. Button
 * actions go to the host activity when it implements PickupPointListener. onDestroyView drops the
 * binding and cancels any pending search.
 */
package app.search.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mapfragment.MapSupportFragment;

import search.ui.ActionCallback;

import retrofit2.Call;

import views.ViewFinder;

public class SearchPickupMapFragment extends BaseFragment implements PickupPointListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    public static final int NO_SELECTION = 0;

    public SixViewBinding binding;
    public GoogleMap map;
    /**
     * Passed as the filter argument of the search request. It stays -1 unless set before
     * onCreateView runs.
     */
    public int searchFilter = -1;
    /**
     * Null until the search reply is stored. displayPickupPoints and onMarkerClick both read it
     * without a null check.
     */
    public ArrayList pickupPoints;
    public ApiSearchPickupPoint selectedPoint;
    public Marker marker;
    /**
     * At most one search is tracked. A new request cancels the previous one, so only one reply is
     * expected at a time.
     */
    public Call pickupPointsCall = null;

    /**
     * Adds one marker per point that passes HasLatLngPredicate and grows a bounding box around
     * them, then animates the camera to fit it. With no such points, no marker is added and the
     * camera stays put. In every case the loading image is hidden at the end.
     */
    public final void displayPickupPoints() {
        List list = (List) this.pickupPoints.stream().filter(new HasLatLngPredicate()).collect(Collectors.toList());
        if (!list.isEmpty()) {
            // The latitude minimum starts at +infinity and the maximum at -infinity, so the first
            // point sets both.
            double d2 = Double.POSITIVE_INFINITY;
            double d3 = Double.NEGATIVE_INFINITY;
            // The west edge (d4) and east edge (d5) start as NaN, which marks that no longitude
            // has been seen yet.
            double d4 = Double.NaN;
            double d5 = Double.NaN;
            int i = 0;
            for (ApiSearchPickupPoint apiSearchPickupPoint : (List<ApiSearchPickupPoint>) list) {
                LatLng latLng = apiSearchPickupPoint.getLatLng();
                GoogleMap googleMapHandle = this.map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title(apiSearchPickupPoint.getName());
                markerOptions.snippet(apiSearchPickupPoint.getDetail() + ", " + apiSearchPickupPoint.getAddress());
                Marker mapMarker = googleMapHandle.addMarker(markerOptions);
                // i counts only the filtered points, so a tag matches the index in the list that
                // onMarkerClick rebuilds.
                Integer valueOf = Integer.valueOf(i);
                // Tag the marker with the index of its pickup point
                mapMarker.setTag(valueOf);
                double latitude = latLng.latitude;
                d2 = Math.min(d2, latitude);
                d3 = Math.max(d3, latitude);
                // The first point sets both longitude edges. A later point changes an edge only if
                // it falls outside the current range. When west ≤ east, the range is west..east.
                // When west > east, the range wraps across the antimeridian and covers longitudes
                // ≥ west or ≤ east.
                boolean noLongitude = Double.isNaN(d4);
                double longitude = latLng.longitude;
                if (noLongitude) {
                    d4 = longitude;
                    d5 = d4;
                } else if (d4 <= d5 ? !(d4 <= longitude) || !(longitude <= d5) : !(d4 <= longitude) && !(longitude <= d5)) {
                    // Widen the longitude range on the side that stays shorter across the antimeridian
                    if ((d4 - longitude + 360.0) % 360.0 < (longitude - d5 + 360.0) % 360.0) {
                        // Moving the west edge costs (west − lng + 360) mod 360 degrees and moving
                        // the east edge costs (lng − east + 360) mod 360, and the cheaper move
                        // wins. Example: range 170..175 and lng −178. West costs 348 and east
                        // costs 7, so east becomes −178 and the box spans 12° across the
                        // antimeridian.
                        d4 = longitude;
                    } else {
                        d5 = longitude;
                    }
                }
                i++;
            }
            // The list is non-empty at this point, so the first loop pass has already replaced the
            // NaN.
            Preconditions.checkState(!Double.isNaN(d4), "no included points");
            // The corners are southwest (minimum latitude, west) and northeast (maximum latitude,
            // east). An east value smaller than west means the box crosses the antimeridian.
            LatLngBounds latLngBounds = new LatLngBounds(new LatLng(d2, d4), new LatLng(d3, d5));
            // Camera update that fits the bounds
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 40);
            GoogleMap googleMapHandle2 = this.map;
            // getClass() fails with a NullPointerException if map has not been set.
            googleMapHandle2.getClass();
            // Apply the camera update to the map
            googleMapHandle2.animateCamera(cameraUpdate);
        }
        ((ImageView) this.binding.s).setVisibility(View.GONE);
    }

    @Override
    public final void onMapReady(GoogleMap googleMapHandle) {
        // Register this fragment as a listener on the map
        googleMapHandle.setOnMarkerClickListener(this);
        // The map must be stored before displayPickupPoints runs, because that method reads
        // this.map.
        this.map = googleMapHandle;
        ((ImageView) this.binding.s).bringToFront();
        // If the search reply has already filled pickupPoints, the markers are drawn now.
        if (this.pickupPoints != null) {
            displayPickupPoints();
        }
    }

    /**
     * A marker's tag is its index among the points kept by the filter of displayPickupPoints; that
     * point is the one the next button picks.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        List list = (List) this.pickupPoints.stream().filter(new HasLatLngPredicate()).collect(Collectors.toList());
        // The index only matches if pickupPoints has not changed since the markers were added.
        this.selectedPoint = (ApiSearchPickupPoint) list.get((Integer) marker.getTag());
        this.marker = marker;
        // Returning false keeps the map's default marker behaviour, which opens the info window
        // and moves the camera to the marker.
        return false;
    }

    /** The list button: the host's next step from the map is its list. */
    @Override
    public final void onSwitchToMapClick() {
        onNextStep();
    }

    @Override
    public final void onAddPickupPoint() {
        // The action reaches the host only when it implements PickupPointListener. When it does
        // not, or when the fragment is detached and getActivity returns null, the action is
        // dropped. onPickupPointSelected and onNextStep follow the same rule.
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            ((PickupPointListener) activity).onAddPickupPoint();
        }
    }

    @Override
    public final void onPickupPointSelected(ApiSearchPickupPoint apiSearchPickupPoint) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            ((PickupPointListener) activity).onPickupPointSelected(apiSearchPickupPoint);
        }
    }

    /**
     * Place predictions have no effect on this screen.
     */
    @Override
    public final void onPredictionSelected(AutocompletePrediction autocompletePrediction) {
    }

    @Override
    public final void onNextStep() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            ((PickupPointListener) activity).onNextStep();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search_pickup_map, viewGroup, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first required view that is missing.
        int i = R.id.button_search_pickup_map_fragment_add;
        Button button = (Button) ViewFinder.findChildView(inflate, R.id.button_search_pickup_map_fragment_add);
        if (button != null) {
            i = R.id.button_search_pickup_map_fragment_next;
            Button button2 = (Button) ViewFinder.findChildView(inflate, R.id.button_search_pickup_map_fragment_next);
            if (button2 != null) {
                i = R.id.floatingActionButton_search_pickup_point_activity_list;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildView(inflate, R.id.floatingActionButton_search_pickup_point_activity_list);
                if (floatingActionButton != null) {
                    i = R.id.framelayout_fragment_search_map_holder;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(inflate, R.id.framelayout_fragment_search_map_holder);
                    if (frameLayout != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, R.id.layout_fragment_search_map_bottom);
                        if (linearLayout != null) {
                            ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.progressbar_fragment_search_map);
                            if (imageView != null) {
                                this.binding = new SixViewBinding((LinearLayout) inflate, button, floatingActionButton, frameLayout, linearLayout, button2, imageView, 16);
                                MapSupportFragment mapSupportFragment = new MapSupportFragment();
                                FragmentManager childFragmentManager = getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                // The map fragment goes into the holder frame. getMapAsync then
                                // delivers the map to onMapReady once it is ready.
                                transaction.add(R.id.framelayout_fragment_search_map_holder, mapSupportFragment, null);
                                transaction.commit();
                                mapSupportFragment.getMapAsync(this);
                                mapSupportFragment.listener = new ActionCallback(this, 17);
                                ((FloatingActionButton) this.binding.p).setOnClickListener(new PickupMapClickListener(this, 0));
                                // Any search still pending from an earlier view is cancelled
                                // before a new one starts, so only one reply is handled.
                                Call apiCall = this.pickupPointsCall;
                                if (apiCall != null) {
                                    apiCall.cancel();
                                    this.pickupPointsCall = null;
                                }
                                // The animated image serves as the progress indicator until
                                // displayPickupPoints hides it.
                                com.bumptech.glide.Glide.with(this).asGif().load(R.raw.kangored).into((ImageView) this.binding.s);
                                ((ImageView) this.binding.s).setVisibility(View.VISIBLE);
                                // The search is sent each time the view is created and uses the
                                // current searchFilter. Its reply is handled by TaskCallback(this,
                                // 12).
                                this.pickupPointsCall = SettingsApiHolder.getApi().searchPickupPoints("", this.searchFilter, 1, "fr");
                                this.pickupPointsCall.enqueue(new TaskCallback(this, 12));
                                return this.binding.getRoot();
                            }
                            i = R.id.progressbar_fragment_search_map;
                        } else {
                            i = R.id.layout_fragment_search_map_bottom;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, so displayPickupPoints must not run again until
        // onCreateView binds a new view.
        this.binding = null;
        Call apiCall = this.pickupPointsCall;
        if (apiCall != null) {
            // The pending search is cancelled together with the view it was started for. The next
            // onCreateView starts a new one.
            apiCall.cancel();
            this.pickupPointsCall = null;
        }
    }

    /**
     * The button handlers are attached here, after onCreateView has filled binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((Button) this.binding.m).setOnClickListener(new PickupMapClickListener(this, 1));
        ((Button) this.binding.o).setOnClickListener(new PickupMapClickListener(this, 2));
    }
}
