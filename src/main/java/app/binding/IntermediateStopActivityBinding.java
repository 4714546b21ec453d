/*
 * Inflates a screen layout and gathers its required child views into one object, failing fast when
 * any is missing. inflate looks up each required view by ID in a fixed order; the first one that
 * is absent ends the chain, and its resource name goes into a NullPointerException. When all are
 * found, the constructor stores them. Each stored view is reachable under two or three field names
 * that refer to the same object, so callers may use either naming.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;

import views.ViewFinder;

public final class IntermediateStopActivityBinding {
    /**
     * The inflated top-level view itself; root refers to the same object.
     */
    public final LinearLayout rootView;

    public final Button buttonIntermediateStopActivityCancel;

    public final Button buttonIntermediateStopActivityNext;

    public final AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityCancel;

    public final LinearLayout linearlayoutIntermediateStopActivityButtons;

    /**
     * Holds the wrapper returned by TwoViewBinding.bindAppBar, not the raw app bar view;
     * appBarBinding refers to it too.
     */
    public final androidx.appcompat.app.TwoViewBinding appbarlayout;

    public final AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityNext;

    public final ScrollView scrollviewIntermediateStopActivity;

    /** The next button's progress container, as the confirming screens call it. */
    public final AEViewProgressContainer confirmButton;
    /**
     * Same instance as confirmButton, set in one chained assignment in the constructor.
     */
    public final AEViewProgressContainer submitButton;
    /** The cancel button's progress container. */
    public final AEViewProgressContainer secondaryButton;
    /** The names the ride's stop screens use for the same views. */
    public final LinearLayout root;
    public final androidx.appcompat.app.TwoViewBinding appBarBinding;
    public final LinearLayout buttonsLayout;
    public final AEViewProgressContainer cancelContainer;
    public final Button cancelButton;
    public final Button nextButton;
    public final ScrollView scrollView;

    // The trailing int is accepted but not stored.
    public IntermediateStopActivityBinding(LinearLayout rootView,
            AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityCancel,
            AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityNext,
            androidx.appcompat.app.TwoViewBinding appbarlayout,
            Button buttonIntermediateStopActivityCancel,
            Button buttonIntermediateStopActivityNext,
            LinearLayout linearlayoutIntermediateStopActivityButtons,
            ScrollView scrollviewIntermediateStopActivity,
            int variant) {
        this.rootView = rootView;
        this.aeviewprogresscontainerIntermediateStopActivityCancel = aeviewprogresscontainerIntermediateStopActivityCancel;
        this.aeviewprogresscontainerIntermediateStopActivityNext = aeviewprogresscontainerIntermediateStopActivityNext;
        this.appbarlayout = appbarlayout;
        this.buttonIntermediateStopActivityCancel = buttonIntermediateStopActivityCancel;
        this.buttonIntermediateStopActivityNext = buttonIntermediateStopActivityNext;
        this.linearlayoutIntermediateStopActivityButtons = linearlayoutIntermediateStopActivityButtons;
        this.scrollviewIntermediateStopActivity = scrollviewIntermediateStopActivity;
        this.confirmButton = this.submitButton = aeviewprogresscontainerIntermediateStopActivityNext;
        this.secondaryButton = aeviewprogresscontainerIntermediateStopActivityCancel;
        this.root = rootView;
        this.appBarBinding = appbarlayout;
        this.buttonsLayout = linearlayoutIntermediateStopActivityButtons;
        // cancelContainer and secondaryButton both hold the cancel-side progress container.
        this.cancelContainer = aeviewprogresscontainerIntermediateStopActivityCancel;
        this.cancelButton = buttonIntermediateStopActivityCancel;
        this.nextButton = buttonIntermediateStopActivityNext;
        this.scrollView = scrollviewIntermediateStopActivity;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned hierarchy is attached
     * nowhere and the caller attaches rootView itself.
     */
    public static IntermediateStopActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_intermediate_stop, null, false);
        // id is set to each ID just before its lookup, so when a lookup returns null, the code
        // after the nested checks reports exactly that ID.
        int id = R.id.aeviewprogresscontainer_intermediate_stop_activity_cancel;
        AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityCancel = (AEViewProgressContainer) ViewFinder.findView(view, R.id.aeviewprogresscontainer_intermediate_stop_activity_cancel);
        if (aeviewprogresscontainerIntermediateStopActivityCancel != null) {
            id = R.id.aeviewprogresscontainer_intermediate_stop_activity_next;
            AEViewProgressContainer aeviewprogresscontainerIntermediateStopActivityNext = (AEViewProgressContainer) ViewFinder.findView(view, R.id.aeviewprogresscontainer_intermediate_stop_activity_next);
            if (aeviewprogresscontainerIntermediateStopActivityNext != null) {
                id = R.id.appBarLayout;
                // Looked up as a plain View because it is handed to bindAppBar rather than stored
                // directly.
                View appbarlayout = ViewFinder.findView(view, R.id.appBarLayout);
                if (appbarlayout != null) {
                    // The app bar is wrapped through TwoViewBinding.bindAppBar as soon as it is found, before the
                    // remaining views are checked.
                    androidx.appcompat.app.TwoViewBinding binding = androidx.appcompat.app.TwoViewBinding.bindAppBar(appbarlayout);
                    id = R.id.button_intermediate_stop_activity_cancel;
                    Button buttonIntermediateStopActivityCancel = (Button) ViewFinder.findView(view, R.id.button_intermediate_stop_activity_cancel);
                    if (buttonIntermediateStopActivityCancel != null) {
                        id = R.id.button_intermediate_stop_activity_next;
                        Button buttonIntermediateStopActivityNext = (Button) ViewFinder.findView(view, R.id.button_intermediate_stop_activity_next);
                        if (buttonIntermediateStopActivityNext != null) {
                            id = R.id.framelayout_intermediate_stop_activity_fragment;
                            // The fragment container is required but not stored, so a layout
                            // without it fails here even though the binding never exposes it.
                            FrameLayout framelayoutIntermediateStopActivityFragment = (FrameLayout) ViewFinder.findView(view, R.id.framelayout_intermediate_stop_activity_fragment);
                            if (framelayoutIntermediateStopActivityFragment != null) {
                                id = R.id.linearlayout_intermediate_stop_activity_buttons;
                                LinearLayout linearlayoutIntermediateStopActivityButtons = (LinearLayout) ViewFinder.findView(view, R.id.linearlayout_intermediate_stop_activity_buttons);
                                if (linearlayoutIntermediateStopActivityButtons != null) {
                                    id = R.id.linearlayout_intermediate_stop_activity_root;
                                    // This inner root is also checked and then discarded; the root
                                    // field is the inflated view, not this child.
                                    LinearLayout linearlayoutIntermediateStopActivityRoot = (LinearLayout) ViewFinder.findView(view, R.id.linearlayout_intermediate_stop_activity_root);
                                    if (linearlayoutIntermediateStopActivityRoot != null) {
                                        id = R.id.scrollview_intermediate_stop_activity;
                                        ScrollView scrollviewIntermediateStopActivity = (ScrollView) ViewFinder.findView(view, R.id.scrollview_intermediate_stop_activity);
                                        if (scrollviewIntermediateStopActivity != null) {
                                            // The cast of the inflated view runs only after every
                                            // check passes. A layout whose top element is not a
                                            // LinearLayout therefore throws ClassCastException
                                            // here rather than the missing-view error.
                                            return new IntermediateStopActivityBinding((LinearLayout) view, aeviewprogresscontainerIntermediateStopActivityCancel, aeviewprogresscontainerIntermediateStopActivityNext, binding, buttonIntermediateStopActivityCancel, buttonIntermediateStopActivityNext, linearlayoutIntermediateStopActivityButtons, scrollviewIntermediateStopActivity, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the cancel button is missing,
        // id still holds button_intermediate_stop_activity_cancel and the message names that
        // resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
