package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.torretra.android.controller.view.AEViewProgressContainer;

/**
 * View binding of the re-announce screen (activity_usual_announce_time): the saved ride's title
 * and description, the date and time fields, and the submit button in its progress container.
 */
public final class UsualAnnounceTimeBinding {

    public final LinearLayout root;
    public final View titleText, descriptionText, dateText, timeField, submitButton;
    /** The submit button's progress container, also read as loadingContainer. */
    public final AEViewProgressContainer progressContainer, loadingContainer;

    public UsualAnnounceTimeBinding(LinearLayout root, View titleText, View descriptionText, View dateText, View timeField,
            View submitButton, AEViewProgressContainer progressContainer) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.timeField = timeField;
        this.submitButton = submitButton;
        this.progressContainer = this.loadingContainer = progressContainer;
    }
}
