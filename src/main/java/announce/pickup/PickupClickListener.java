/*
 * Handles clicks on the pickup form's views, choosing the behaviour by the action number fixed at
 * construction. Action 0 opens a date picker, 1 the hour picker, 2 the pickup point search, and
 * any other value a Google Maps directions link to the fragment's pickup point.
 */
package announce.pickup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.torretra.android.R;
import com.google.android.gms.maps.model.LatLng;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import announce.datetime.DateSetListener;
import announce.datetime.HourMinutesPickerDialogFragment;

public final class PickupClickListener implements View.OnClickListener {

  /**
   * AnnouncePickupFragment creates one listener per view, with values 0 to 3.
   */
  public final int action;
  public final AnnouncePickupFragment fragment;

  public PickupClickListener(AnnouncePickupFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 1:
        HourMinutesPickerDialogFragment.newInstance(fragment.getDateText(), fragment.getTimeText())
            .show(fragment.getChildFragmentManager(), "hour");
        break;
      case 2:
        fragment.openPickupSearch();
        break;
      // Although it is written before case 0, default runs only for values other than 0, 1 and 2,
      // and its break keeps it from falling into case 0.
      default:
        LatLng latLng = fragment.pickupInfo.getPickupPoint().getLatLng();
        // The coordinates become the destination, so latitude 45.5 and longitude -73.6 give
        // destination=45.5,-73.6; without a LatLng nothing is opened.
        String coordinatesAsString = latLng == null ? "" : latLng.latitude + "," + latLng.longitude;
        if (!coordinatesAsString.equals("")) {
          Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + coordinatesAsString));
          fragment.startActivity(intent);
        }
        break;
      case 0:
        int year, month, day;
        try {
          // Text that does not parse as yyyy-MM-dd, an empty field included, falls back to today's
          // date.
          LocalDate date = LocalDate.parse(fragment.getDateText(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
          year = date.getYear();
          month = date.getMonthValue();
          day = date.getDayOfMonth();
        } catch (Exception e) {
          ZonedDateTime now = ZonedDateTime.now();
          year = now.getYear();
          month = now.getMonthValue();
          day = now.getDayOfMonth();
        }
        // DatePickerDialog counts months from zero, so month value 3 (March) is passed as 2.
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(fragment.getContext(), R.style.Announce_Theme),
            new DateSetListener(fragment, 1), year, month -1, day);
        // Allow dates starting two minutes in the past
        dialog.getDatePicker().setMinDate(ZonedDateTime.now().toInstant().toEpochMilli() - 120000L);
        dialog.show();
    }
  }
}
