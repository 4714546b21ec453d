package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import evaluation.DidNotRideWithFragment;

/**
 * The app's spinner listener; kind picks the screen. Kind 4, "did not ride with": the picked
 * reason goes into the evaluation. Not an AppCompat class, despite its package.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public SpinnerSelectionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 4) {
            DidNotRideWithFragment fragment = (DidNotRideWithFragment) owner;
            fragment.notHappened.setReasonReservationIncomplete(fragment.tripReservation.getEvaluationInfo().getReasonOptions().get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
