package app.announce3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import announce.datetime.AnnounceStartFragment;
import announce.pickup.AnnouncePickupFragment;
import app.announce.stop.AnnounceStopFragment;
import app.announce2.PickupPointFragment;
import app.announce4.DropPointFragment;

/**
 * Runs after each text change in an announce form's fields and refreshes its submit state. kind:
 * 14 start screen (button on once the four fields are filled), 15 drop point, 16 pickup point
 * (filled fields and a chosen point; the time check waits for Next), 17 stop point form, 18 ride
 * stop form. Kinds 17 and 18 also listen to the stop form's time-slot list.
 */
public final class FormWatcher implements Runnable, AdapterView.OnItemSelectedListener {

    public final Object fragment;
    public final int kind;

    public FormWatcher(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                AnnounceStartFragment start = (AnnounceStartFragment) fragment;
                if (start.binding == null) return;
                ((Button) start.binding.button).setEnabled(!start.getDepartureText().isEmpty()
                        && !start.getEnd().isEmpty() && !start.getDate().isEmpty() && !start.getTime().isEmpty());
                return;
            }
            case 15: {
                DropPointFragment drop = (DropPointFragment) fragment;
                drop.setActivityNextEnabled(drop.isValid());
                return;
            }
            case 16: {
                AnnouncePickupFragment pickup = (AnnouncePickupFragment) fragment;
                pickup.setActivityNextEnabled(!pickup.getDateText().isEmpty() && !pickup.getTimeText().isEmpty()
                        && !pickup.getLocationText().isEmpty() && pickup.pickupPointId != -1);
                return;
            }
            case 17:
                ((PickupPointFragment) fragment).updateSubmitState();
                return;
            default:
                ((AnnounceStopFragment) fragment).notifyValidity();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        run();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        run();
    }
}
