package app.decision;

import app.base.BaseFragment;

/**
 * Fragment that reports decisions to a {@link DecisionListener}.
 */
@SuppressWarnings("unused")
public class DecisionNode extends BaseFragment {

    /**
     * Defaults to null, and nothing in this class assigns it.
     */
    public DecisionListener listener;

}
