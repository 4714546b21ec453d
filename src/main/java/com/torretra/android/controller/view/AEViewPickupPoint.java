/*
 * Shows a pickup point as a name, an HTML address, a detail line and a map area. The constructor
 * inflates aeview_pickuppoint, looks up six required children in order and throws with the name of
 * the first one missing. Each setLocation method takes an ApiSearchPickupPoint, treats a null
 * point as empty text and hides its view when that text is empty. The GoogleMap comes from outside
 * through setGoogleMap. setLocationMap leaves the map untouched until one is set, so it must be
 * called after setGoogleMap for a marker to appear.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PickupPointBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import androidx.core.text.HtmlCompat;
import views.ViewFinder;

public class AEViewPickupPoint extends LinearLayout {
    /** Current binding to the layout aeview_pickuppoint.xml */
    public final PickupPointBinding binding;

    /**
     * Stays null until setGoogleMap; while null, setLocationMap only sets the container's
     * visibility.
     */
    public GoogleMap googleMap = null;

    public AEViewPickupPoint(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.aeview_pickuppoint, this);

        // Find every required child view, remembering the id of the one that may be missing
        int missingId = R.id.framelayout_aeviewpickuppoint_map;
        FrameLayout map = (FrameLayout) ViewFinder.findChildViewById(this, R.id.framelayout_aeviewpickuppoint_map);
        if(map != null) {
            missingId = R.id.framelayout_aeviewpickuppoint_map_holder;
            FrameLayout mapHolder = (FrameLayout) ViewFinder.findChildViewById(this, R.id.framelayout_aeviewpickuppoint_map_holder);
            if(mapHolder != null) {
                missingId = R.id.textview_aeviewpickuppoint_detail;
                TextView detail = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewpickuppoint_detail);
                if(detail != null) {
                    missingId = R.id.textview_aeviewpickuppoint_location_address;
                    TextView locationAddress = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewpickuppoint_location_address);
                    if(locationAddress != null) {
                        missingId = R.id.textview_aeviewpickuppoint_location_name;
                        TextView locationName = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewpickuppoint_location_name);
                        if(locationName != null) {
                            missingId = R.id.textview_aeviewpickuppoint_no_location;
                            TextView noLocation = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewpickuppoint_no_location);
                            if(noLocation != null) {
                                binding = new PickupPointBinding(this, map, mapHolder, detail, locationAddress, locationName, noLocation);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only stores the reference; nothing is drawn until setLocationMap is called afterwards.
     */
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * The address is parsed as HTML: from API level N, HtmlCompat.fromHtml with flags 0 (legacy
     * mode) is used, and on older levels Html.fromHtml.
     */
    public void setLocationAddress(ApiSearchPickupPoint location) {
        if(binding == null) return;

        // A null point gives an empty address, which hides the view; visibility follows the raw
        // string, not the parsed text.
        String address = location == null ? "" : location.getAddress();
        ((TextView) binding.q).setText(
                android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.N?
                        HtmlCompat.fromHtml(address , 0) :
                        Html.fromHtml(address)
        );
        ((TextView) binding.q).setVisibility(address.equals("")? GONE : VISIBLE);
    }

    /**
     * Unlike the address, the detail is set as plain text.
     */
    public void setLocationDetails(ApiSearchPickupPoint location) {
        if(binding == null) return;

        String details = location == null ? "" : location.getDetail();
        ((TextView) binding.m).setText(details);
        ((TextView) binding.m).setVisibility(details.equals("")? GONE : VISIBLE);
    }

    /**
     * Clear the shown map and pin a marker on it.
     * Show text when there is no lat-lng.
     * @param location - use to set the lat-lng of the pinned marker and the camera
     */
    public void setLocationMap(ApiSearchPickupPoint location) {
        // Runs before the map check, so a null point hides the container even when no map has been
        // set.
        if(binding != null) ((FrameLayout) binding.n).setVisibility(location == null ? GONE : VISIBLE);
        if(googleMap == null) return;

        // Clears the earlier marker first.
        googleMap.clear();

        LatLng latLng = location == null ? null : location.getLatLng();
        // A point without coordinates gets no marker and shows the fallback text view instead.
        if(latLng != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            googleMap.addMarker(markerOptions);
            // newLatLng moves only the camera target, without animation, so the current zoom is
            // kept.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            if(binding != null) ((TextView) binding.s).setVisibility(GONE);
        }
        else {
            if(binding != null) ((TextView) binding.s).setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the holder container's id, not the id of the inner map frame.
     */
    public int getMapFragmentFramelayoutId() {
        return R.id.framelayout_aeviewpickuppoint_map_holder;
    }

    /**
     * A null point gives an empty name, which hides the view.
     */
    public void setLocationName(ApiSearchPickupPoint location) {
        if(binding == null) return;

        String name = location==null? "" : location.getName();
        ((TextView) binding.r).setText(name);
        ((TextView) binding.r).setVisibility(name.equals("")? GONE : VISIBLE);
    }
}
