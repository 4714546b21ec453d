/*
 * Receives Places SDK task results for the add-new-place screen. Kind 0 expects an autocomplete
 * predictions response and refreshes the screen's list; any other kind expects a fetched place and
 * turns it into a new pickup-point request shown on a confirmation screen. Success results arrive
 * untyped, so the kind must match the task the callback is attached to, or the cast fails. For
 * either kind, a failure makes visible the same TextView that an empty prediction list shows, and
 * hides an ImageView.
 */
package app.search.pickup;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SixViewBinding;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceConfirmationActivity;
import com.torretra.android.model.requests.RequestAddNewPickupPoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Single reusable Places SDK callbacks for search predictions or place details.
 */
public final class PlaceSearchCallback
        implements OnSuccessListener, OnFailureListener {

    public final int kind;
    public final SearchAddNewPlaceActivity activity;

    public PlaceSearchCallback(SearchAddNewPlaceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) result;
            // The predictions are stored on the activity and copied into a new list for the
            // adapter, so the adapter never shares the stored list object.
            List<?> predictions = activity.predictions = response.getAutocompletePredictions();
            SixViewBinding binding = activity.binding;
            // Once the activity's binding is gone, only the stored predictions are updated.
            // Otherwise zero predictions make the TextView VISIBLE, while three predictions, for
            // example, make it GONE.
            if (binding != null) {
                ((TextView) binding.m).setVisibility(predictions.size() > 0 ? View.GONE : View.VISIBLE);
                activity.adapter.setItems(new ArrayList<>(activity.predictions));
                ((ImageView) activity.binding.q).setVisibility(View.GONE);
            }
        } else {
            FetchPlaceResponse response = (FetchPlaceResponse) result;
            Place place = response.getPlace();
            RequestAddNewPickupPoint pickupPoint = new RequestAddNewPickupPoint();
            // The city comes from the activity. Latitude and longitude are set only when the place
            // has a LatLng; otherwise they keep whatever the new request starts with.
            pickupPoint.setCityId(activity.cityId);
            pickupPoint.setName(place.getName());
            pickupPoint.setAddress(place.getAddress());
            LatLng latLng = place.getLatLng();
            if (latLng != null) {
                pickupPoint.setLatitude(latLng.latitude);
                pickupPoint.setLongitude(latLng.longitude);
            }
            Intent intent = new Intent(activity, SearchAddNewPlaceConfirmationActivity.class);
            intent.putExtra("EXTRA_NEW_PICKUP_POINT", Parcels.wrap(pickupPoint));
            // Launched with request code 70, so the confirmation's result returns to the activity.
            activity.startActivityForResult(intent, 70);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A null binding means the view is gone, and the failure is ignored.
        SixViewBinding binding = activity.binding;
        if (binding != null) {
            ((TextView) binding.m).setVisibility(View.VISIBLE);
            ((ImageView) activity.binding.q).setVisibility(View.GONE);
        }
    }
}
