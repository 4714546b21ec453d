/*
 * Routes a checked-state change to one of four owners, chosen by the mode fixed at construction.
 * The target is cast on every callback, so a target whose type does not match its mode throws a
 * ClassCastException only when the view is toggled, not when the listener is built. Each branch
 * reads the owner's binding, which may be null, and skips its view update in that case. Only mode
 * 3 passes the event on, to a listener held by its owner.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.announce5.AnnouncePreferencesFragment;
import app.binding.AnnouncePreferencesBinding;
import app.binding.CartBillBinding;
import app.binding.AnnouncePreferenceBinding;

import com.torretra.android.controller.home.filters.midelin.MideLinActivity;
import com.torretra.android.controller.view.AEViewAnnouncePreference;

/**
 * One class serves several checkable views. mode picks how target is cast: 0 RegisterFragment, 1
 * MideLinActivity, 2 AnnouncePreferencesFragment, 3 AEViewAnnouncePreference; any other mode does
 * nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Held as Object so one listener class can serve unrelated owners; its real type must be the
     * one the mode expects.
     */
    public final Object target;

    public final int mode;

    /**
     * Both arguments are stored unchecked; a wrong pairing shows up only inside onCheckedChanged.
     */
    public CheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                RegisterFragment registerFragment = (RegisterFragment)this.target;
                int i2 = RegisterFragment.DEFAULT_MODE;
                // isChecked is not passed on here; the owner's updateSubmitEnabled is the only
                // reaction.
                registerFragment.updateSubmitEnabled();
                return;
            }
            case 1: {
                // The checkbox gates the tertiary button: checked enables it and unchecked
                // disables it.
                CartBillBinding cartBillBinding = ((MideLinActivity)target).binding;
                // A null binding skips the update instead of failing.
                if (cartBillBinding != null) {
                    ((Button) cartBillBinding.tertiary).setEnabled(isChecked);
                }
                return;
            }
            case 2:{
                AnnouncePreferencesBinding preferencesBinding =((AnnouncePreferencesFragment) target).binding;
                // Checked shows the tertiary layout; unchecked uses GONE, so the layout also gives
                // up its space.
                if (preferencesBinding != null) {
                    ((LinearLayout)preferencesBinding.tertiary).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 3:{
                AEViewAnnouncePreference aeViewAnnouncePreference = (AEViewAnnouncePreference)target;
                AnnouncePreferenceBinding propertyBinding = aeViewAnnouncePreference.binding;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the tertiary and secondary images
                // swap and exactly one is shown: for isChecked true the tertiary image shows and
                // the secondary hides. INVISIBLE keeps the hidden image's space, so the row does
                // not shift.
                if (propertyBinding != null) {
                    ((ImageView)propertyBinding.tertiary).setVisibility(isChecked ? 0 : 4);
                    ((ImageView)aeViewAnnouncePreference.binding.secondary).setVisibility(isChecked ? 4 : 0);
                }
                // Forwarding happens even when the binding is null, so the owner's extra listener
                // still gets every change.
                CompoundButton.OnCheckedChangeListener listener = aeViewAnnouncePreference.checkedChangeListener;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
            // Unknown modes ignore the event.
            default:
                return;
        }
    }
}
