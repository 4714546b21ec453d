/*
 * Collects and checks the pickup date, time and pickup point for an announce form. onCreateView
 * inflates the layout, builds the binding from five required views, hooks each field's text
 * changes to textChangedRunnable, loads pickupInfo through setPickupInfo and attaches a child map
 * fragment whose onMapReady hands the map to the pickup point view. Clicks go through
 * PickupClickListener. The location field launches SearchPickupPointsActivity, and its result
 * comes back through onActivityResult to setPickupPoint, while a chosen time arrives in
 * onTimeSelected. Every accessor treats a null binding, as after onDestroyView, as empty.
 */
package announce.pickup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import app.announce3.FormWatcher;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewPickupPoint;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

import org.parceler.Parcels;

import app.announce3.AnnounceFragment;
import search.ui.ActionCallback;
import databinding.CancelPolicyBinding;
import announce.datetime.HourMinutesPickerDialogFragment;
import announce.datetime.TimePickedListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import mapfragment.MapSupportFragment;
import views.ViewFinder;

public class AnnouncePickupFragment extends AnnounceFragment implements OnMapReadyCallback, TimePickedListener {

  public static final int INITIAL_VALUE = 0;
  public CancelPolicyBinding binding;
  /**
   * Set by setPickupInfo and may be null before that; then the city id falls back to -1 and no
   * search opens.
   */
  public PickupInfo pickupInfo = null;
  /**
   * -1 means no pickup point is chosen; isValid rejects the form until setPickupPoint stores a
   * real id.
   */
  public int pickupPointId = -1;
  /**
   * One instance is shared by the three text fields, so an edit in any of them triggers the same
   * form callback.
   */
  public final Runnable textChangedRunnable = new FormWatcher(this, 16);

  @Override
  public final boolean isValid() {
    // The getters return empty strings both for blank fields and when the view is gone, so a
    // destroyed view never counts as valid.
    if (getDateText().equals("") || getTimeText().equals("") || getLocationText().equals("") || pickupPointId == -1) {
      return false;
    } else if (!HourMinutesPickerDialogFragment.isInFuture(getDateText(), getTimeText())) {
      if (getContext() != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_error_title);
        builder.setMessage(R.string.announce_time_invalid);
        builder.setPositiveButton(R.string.dialog_ok, null);
        builder.show();
        setTimeText(null);
      }
      return false;
    }
    return true;
  }

  @Override
  public final void setInputEnabled(boolean inputEnabled) {
    if (binding != null) {
      ((AEViewAnnounceField) binding.timeField).setEnabled(inputEnabled);
      ((AEViewAnnounceField) binding.dateField).setEnabled(inputEnabled);
      ((AEViewAnnounceField) binding.locationField).setEnabled(inputEnabled);
    }
  }

  public final String getDateText() {
    return binding == null ? "" : ((AEViewAnnounceField) binding.dateField).getText();
  }

  public final String getLocationText() {
    return binding == null ? "" : ((AEViewAnnounceField) binding.locationField).getText();
  }

  public final String getTimeText() {
    return binding == null ? "" : ((AEViewAnnounceField) binding.timeField).getText();
  }

  public final void openPickupSearch() {
    // Without pickupInfo the id is -1 and nothing happens; nothing happens either when the
    // fragment has no context.
    int cityId = pickupInfo == null ? -1 : pickupInfo.getPickupCityId();
    if (getContext() != null && cityId != -1) {
      Intent i = new Intent(getContext(), SearchPickupPointsActivity.class);
      i.putExtra("EXTRA_HINT", String.format(Locale.CANADA_FRENCH, getString(R.string.announce_pickup_search_header),
          pickupInfo.getPickupCityName()));
      i.putExtra("EXTRA_CURRENT_SEARCH", getLocationText());
      i.putExtra("EXTRA_CITY_ID", cityId);
      i.putExtra("EXTRA_CITY_LATLNG", pickupInfo.getPickupCityLatLng());
      // onActivityResult matches this request code before it reads RESULT_PICKUP from the result.
      startActivityForResult(i, 0x34);
    }
  }

  public final void setPickupPoint(ApiSearchPickupPoint pickupPoint) {
    // A null point resets both the id and the location text, which makes isValid fail again.
    pickupPointId = pickupPoint == null ? -1 : pickupPoint.getPickupPointId();
    if (binding != null) {
      ((AEViewAnnounceField) binding.locationField).setText(pickupPoint == null ? "" : pickupPoint.getName());
    }
    if (binding != null) {
      ((AEViewPickupPoint) binding.pickupPointView).setLocationDetails(pickupPoint);
      ((AEViewPickupPoint) binding.pickupPointView).setLocationMap(pickupPoint);
      ((AEViewPickupPoint) binding.pickupPointView).setLocationName(pickupPoint);
      ((AEViewPickupPoint) binding.pickupPointView).setLocationAddress(pickupPoint);
    }
  }

  public final void setPickupInfo(PickupInfo pickupInfo) {
    this.pickupInfo = pickupInfo;
    setToolbarTitle(pickupInfo == null ? null : pickupInfo.getPickupCityName());
    String pickupDate = pickupInfo == null ? "" : pickupInfo.getPickupDate();
    if (binding != null) {
      ((AEViewAnnounceField) binding.dateField).setText(pickupDate == null ? "" : pickupDate);
    }
    setTimeText(pickupInfo == null ? null : pickupInfo.getPickupTime());
    setPickupPoint(pickupInfo == null ? null : pickupInfo.getPickupPoint());
    // When no pickup point text was loaded, the search screen opens at once. This also happens
    // while binding is null, because getLocationText then returns an empty string.
    if (this.getLocationText().equals("")) {
      this.openPickupSearch();
    }
    // The route link is only made visible here, and nothing in this class hides it again.
    if (pickupInfo != null && pickupInfo.getPickupPoint() != null && binding != null) {
      ((TextView) binding.routeView).setVisibility(View.VISIBLE);
    }
  }

  public final void setTimeText(String time) {
    if (binding != null) {
      ((AEViewAnnounceField) binding.timeField).setText(time == null ? "" : time);
    }
  }

  @Override
  public final void onActivityResult(int i, int resultCode, Intent data) {
    super.onActivityResult(i, resultCode, data);
    // Results with any other request code, or with a non-OK result code such as a cancelled
    // search, are ignored.
    switch (i) {
      case 0x34:
        switch (resultCode) {
          case Activity.RESULT_OK:
            this.setPickupPoint((ApiSearchPickupPoint) Parcels.unwrap(data.getParcelableExtra("RESULT_PICKUP")));
            break;
        }
        break;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each required child is looked up in turn and id holds the last id tried, so if any lookup
    // returns null the exception below names that view.
    View view = inflater.inflate(R.layout.fragment_announce_pickup, container, false);
    int id = R.id.aeviewannouncefield_announce_pickup_fragment_date;
    AEViewAnnounceField dateField = (AEViewAnnounceField) ViewFinder.findChildViewById(view, id);
    if (dateField != null) {
      id = R.id.aeviewannouncefield_announce_pickup_fragment_location;
      AEViewAnnounceField locationField = (AEViewAnnounceField) ViewFinder.findChildViewById(view, id);
      if (locationField != null) {
        id = R.id.aeviewannouncefield_announce_pickup_fragment_time;
        AEViewAnnounceField timeField = (AEViewAnnounceField) ViewFinder.findChildViewById(view, id);
        if (timeField != null) {
          id = R.id.aeviewpickuppoint_announce_pickup_fragment;
          AEViewPickupPoint pickupPointView = (AEViewPickupPoint) ViewFinder.findChildViewById(view, id);
          if (pickupPointView != null) {
            id = R.id.textview_route_announce_pickup_fragment;
            TextView routeView = (TextView) ViewFinder.findChildViewById(view, id);
            if (routeView != null) {
              binding = new CancelPolicyBinding((ScrollView) view, dateField, locationField, timeField, pickupPointView, routeView, 10);
              dateField.setOnTextChangedRunnable(textChangedRunnable);
              ((AEViewAnnounceField) binding.timeField).setOnTextChangedRunnable(textChangedRunnable);
              ((AEViewAnnounceField) binding.locationField).setOnTextChangedRunnable(textChangedRunnable);
              // Runs once the binding exists, so a pickupInfo stored before the view was created
              // is copied into the fields here.
              setPickupInfo(pickupInfo);
              MapSupportFragment mapFragment = new MapSupportFragment();
              FragmentManager fragmentManager = getChildFragmentManager();
              androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
              fragmentTransaction.add(((AEViewPickupPoint) binding.pickupPointView).getMapFragmentFramelayoutId(), mapFragment, null);
              fragmentTransaction.commit();
              // The map arrives asynchronously; onMapReady then sets it on the pickup point view
              // and applies the point's location again.
              mapFragment.getMapAsync(this);
              mapFragment.listener = new ActionCallback(this, 15);
              return (ScrollView) binding.root;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // With the binding dropped, the getters return empty strings and the setters do nothing until
    // onCreateView runs again.
    binding = null;
  }

  /**
   * Relies on binding being set, which holds because onCreateView either builds it or throws.
   * Action numbers 0 to 3 select the date, time, location and route behaviour in
   * PickupClickListener.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    ((AEViewAnnounceField) binding.dateField).setOnClickListener(new PickupClickListener(this, 0));
    ((AEViewAnnounceField) binding.timeField).setOnClickListener(new PickupClickListener(this, 1));
    ((AEViewAnnounceField) binding.locationField).setOnClickListener(new PickupClickListener(this, 2));
    ((TextView) binding.routeView).setOnClickListener(new PickupClickListener(this, 3));
  }

  @Override
  public final void onMapReady(GoogleMap googleMap) {
    // The map callback can arrive after onDestroyView, when binding is null.
    if (binding != null) {
      ((AEViewPickupPoint) binding.pickupPointView).setGoogleMap(googleMap);
      ((AEViewPickupPoint) binding.pickupPointView).setLocationMap(pickupInfo == null ? null : pickupInfo.getPickupPoint());
    }
  }

  @Override
  public final void onTimeSelected(int hourOfDay, int minute) {
    // Hour and minute are written with two digits each, so (9, 5) becomes "09:05" and (14, 30)
    // becomes "14:30".
    String format = DateTimeFormatter.ofPattern("HH:mm").format(LocalTime.of(hourOfDay, minute));
    setTimeText(format);
  }
}
