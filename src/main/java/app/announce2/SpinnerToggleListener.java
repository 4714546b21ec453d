/*
 * Reacts to switch changes on the pickup point form. It may adjust the fragment's time slot
 * spinner and then always re-runs the fragment's validation. The branch is picked by a kind code
 * set at construction, so one class serves several switches.
 */
package app.announce2;

import android.view.View;
import android.widget.CompoundButton;

import com.torretra.android.controller.view.AEViewSpinnerField;

/**
 * Common OnCheckedChangeListener for switches.
 * By idx: 0 = Toggle the time slot spinner and validate, other = Validate
 */
public final class SpinnerToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int listenerKind;
    public final PickupPointFragment fragment;

    public SpinnerToggleListener(PickupPointFragment pickupPointFragment, int i) {
        this.listenerKind = i;
        this.fragment = pickupPointFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (this.listenerKind) {
            case 0:
                // A null binding skips the spinner visibility change, but validation still runs
                // afterwards.
                if (this.fragment.binding != null) {
                    ((AEViewSpinnerField) this.fragment.binding.q).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }

                this.fragment.validate();
                break;

            // Every kind other than 0 only re-validates the form and touches no views.
            default:
                int i = PickupPointFragment.INITIAL_INDEX;
                this.fragment.validate();
                break;
        }
    }
}
