/*
 * Reacts to switches on AnnounceStopFragment. Mode 0 shows the view q while checked and hides it
 * when unchecked, and other modes change no view. Every mode then calls notifyValidity, so
 * validity is recomputed after each toggle.
 */
package app.announce.stop;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SixViewBinding;

import com.torretra.android.controller.view.AEViewSpinnerField;

public final class SpinnerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AnnounceStopFragment fragment;
    public final int mode;

    public SpinnerToggleListener(AnnounceStopFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0:
                SixViewBinding binding = fragment.binding;
                // With no binding only the visibility step is skipped, and validity is still
                // recomputed.
                if (binding != null) {
                    ((AEViewSpinnerField) binding.q).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                fragment.notifyValidity();
                break;

            default:
                fragment.notifyValidity();
                break;
        }
    }
}
