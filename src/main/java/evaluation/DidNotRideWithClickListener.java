/*
 * Passes a button tap on the did-not-ride-with form to the fragment's listener as NEXT or SKIP,
 * depending on the action code fixed at construction, and sends the fragment along as the source.
 */
package evaluation;

import android.view.View;

import app.decision.Decision;

public final class DidNotRideWithClickListener implements View.OnClickListener {

    public final DidNotRideWithFragment fragment;
    // 0: next; any other value: skip.
    public final int action;

    public DidNotRideWithClickListener(DidNotRideWithFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                fragment.listener.onDecision(Decision.NEXT, fragment);
                break;
            default:
                fragment.listener.onDecision(Decision.SKIP, fragment);
                break;
        }
    }
}
