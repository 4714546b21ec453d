package androidx.activity;

import app.velvivik.ui.VelviVikFragment;

import com.torretra.android.controller.home.filters.velviVikPoint.EditVelviVikActivity;

/**
 * The app's runnable for a changed place field; kind tells the screen. Kind 13, the drop point of
 * an invalid stop: its screen's confirm button is enabled only with a point picked. Not an
 * activity-library class, despite its package.
 */
public final class FieldChangedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public FieldChangedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13 && owner instanceof VelviVikFragment) {
            VelviVikFragment fragment = (VelviVikFragment) owner;
            if (fragment.getActivity() instanceof EditVelviVikActivity && ((EditVelviVikActivity) fragment.getActivity()).binding != null) {
                ((EditVelviVikActivity) fragment.getActivity()).binding.buttonIntermediateStopActivityNext.setEnabled(fragment.pickupPointId != -1);
            }
        }
    }
}
