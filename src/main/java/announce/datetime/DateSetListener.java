package announce.datetime;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.torretra.android.controller.view.AEViewAnnounceField;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import announce.pickup.AnnouncePickupFragment;
import app.dialog.DialogActionListener;

/**
 * A date picked in the platform dialog. kind 0: the announce start screen, as DialogActionListener
 * does for its own DatePicker (then the time picker while no time is set); kind 1: the date field
 * of the pickup step.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Fragment fragment;
    public final int kind;

    public DateSetListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        if (kind == 0) {
            new DialogActionListener(1, fragment, picker).onClick(null, 0);
            return;
        }
        AnnouncePickupFragment pickup = (AnnouncePickupFragment) fragment;
        if (pickup.binding != null) {
            ((AEViewAnnounceField) pickup.binding.dateField).setText(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDate.of(year, month + 1, dayOfMonth)));
        }
    }
}
