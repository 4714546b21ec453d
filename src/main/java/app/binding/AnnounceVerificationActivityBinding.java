package app.binding;

import android.view.View;

/**
 * View binding of the review screen (activity_announce_verification): its root and the add and
 * delete stop buttons below the review.
 */
public final class AnnounceVerificationActivityBinding {

    public final View root;
    /** The stop buttons, as CarSelectionBinding's addStopButton and deleteStopButton. */
    public final Object carSelection;

    public AnnounceVerificationActivityBinding(View root, CarSelectionBinding carSelection) {
        this.root = root;
        this.carSelection = carSelection;
    }
}
