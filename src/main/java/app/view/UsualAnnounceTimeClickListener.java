/*
 * One listener class serves several controls of UsualAnnounceTimeActivity, and type picks the
 * action: 0 opens the date picker, 1 opens the time picker, 2 validates and submits, and any other
 * value finishes the activity. On submit, TimeUtils.isValidTime checks the chosen date and time. A
 * failed check shows an error dialog and clears the time field. A passing check sets the progress
 * container to loading and enqueues a re-announce request. That request carries the announce's
 * departure and destination city IDs plus the chosen date and time. The call is stored in the
 * activity's call field, and TaskCallback with code 13 handles the response.
 */
package app.view;

import app.network.SettingsApiHolder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.usualAnnounce.UsualAnnounceTimeActivity;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.requests.RequestReAnnounce;

import app.binding.UsualAnnounceTimeBinding;

import app.callback.TaskCallback;

import app.time.TimeUtils;

public final class UsualAnnounceTimeClickListener implements View.OnClickListener {
    public final UsualAnnounceTimeActivity activity;
    public final int type;

    public UsualAnnounceTimeClickListener(UsualAnnounceTimeActivity usualAnnounceTimeActivity, int i) {
        this.type = i;
        this.activity = usualAnnounceTimeActivity;
    }

    public final void onClick(View view) {
        int i = this.type;
        UsualAnnounceTimeActivity usualAnnounceTimeActivity = this.activity;
        switch (i) {

        case 0:
                i = UsualAnnounceTimeActivity.initMarker;
                usualAnnounceTimeActivity.openDatePicker();
                return;

        case 1:
                i = UsualAnnounceTimeActivity.initMarker;
                usualAnnounceTimeActivity.openTimePicker();
                return;

        case 2:
                i = UsualAnnounceTimeActivity.initMarker;
                // Only a valid date and time reach the network request, so an invalid pair never
                // sets the loading state.
                if (!TimeUtils.isValidTime(usualAnnounceTimeActivity.getAnnounceDate(), usualAnnounceTimeActivity.getAnnounceTime())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(usualAnnounceTimeActivity);
                    builder.setTitle(R.string.dialog_error_title);
                    builder.setMessage(R.string.announce_time_invalid);
                    builder.setPositiveButton(R.string.dialog_ok, null);
                    builder.show();
                    UsualAnnounceTimeBinding binding = usualAnnounceTimeActivity.binding;
                    // With a null binding the dialog still shows but no field is cleared.
                    if (binding != null) {
                        ((AEViewTextViewClear) binding.timeField).setText(null);
                        return;
                    }
                    return;
                }
                ((AEViewProgressContainer) usualAnnounceTimeActivity.binding.progressContainer).setIsLoading(true);
                (usualAnnounceTimeActivity.call = SettingsApiHolder.getApi()
                        .reannounceTrip(usualAnnounceTimeActivity.announce.getDepartureCityId(), usualAnnounceTimeActivity.announce.getDestinationCityId(),
                        RequestReAnnounce.from(usualAnnounceTimeActivity.getAnnounceDate(), usualAnnounceTimeActivity.getAnnounceTime()))).enqueue(new TaskCallback(usualAnnounceTimeActivity, 13));
                return;

        default:

        // Every type other than 0, 1 and 2 closes the screen.
        i = UsualAnnounceTimeActivity.initMarker;
        usualAnnounceTimeActivity.finish();

        }
    }
}
