/*
 * One listener class serves all three buttons and picks its behaviour from the action code. Code 0
 * reports Decision.SKIP to the fragment's DecisionListener, code 1 calls onPositiveClicked, and
 * any other code calls onNegativeClicked. Both listeners are read from the fragment at click time,
 * so ones set after binding still receive clicks, and a null listener makes the click do nothing.
 */
package yesno.ui;

import android.view.View;

import app.decision.Decision;
import app.decision.DecisionListener;

// Dispatches clicks on the skip, yes and no buttons of a YesNoQuestionFragment
 public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final YesNoQuestionFragment fragment;

    public ButtonClickListener(YesNoQuestionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Skip
            case 0 -> {
                DecisionListener listener = fragment.listener;
                if (listener != null) {
                    listener.onDecision(Decision.SKIP, fragment);
                }
            }
            // Yes
            case 1 -> {
                YesNoListener listener = fragment.listener2;
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
            // No
            default -> {
                YesNoListener listener = fragment.listener2;
                if (listener != null) {
                    listener.onNegativeClicked();
                }
            }
        }
    }
}
