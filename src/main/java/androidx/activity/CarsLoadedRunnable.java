package androidx.activity;

import android.view.View;

import announce.ui.AnnounceCarFragment;
import app.announce.ui.EditAnnounceCarFragment;
import app.callback.ApiCallback;

/**
 * Posted by ApiCallback once the user's cars have loaded, so that it runs after the list is laid
 * out. Kind 8 serves the announce's car step, kind 9 the ride's car editor: the list of loaded cars,
 * hidden while a car is picked or its prices load, shows again and the Next state is refreshed.
 */
public final class CarsLoadedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CarsLoadedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object target = ((ApiCallback) owner).target;
        if (kind == 8) {
            AnnounceCarFragment fragment = (AnnounceCarFragment) target;
            if (fragment.binding != null) {
                fragment.binding.carsLoaded.setVisibility(View.VISIBLE);
                fragment.updateSubmitState();
            }
        } else {
            EditAnnounceCarFragment fragment = (EditAnnounceCarFragment) target;
            if (fragment.binding != null) {
                fragment.binding.carsLoadedLayout.setVisibility(View.VISIBLE);
                fragment.updateEnabledState();
            }
        }
    }
}
