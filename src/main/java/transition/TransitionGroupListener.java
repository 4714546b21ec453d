/*
 * Turns child events into group events: the first child to start starts the group once, and the
 * group ends when pendingCount reaches zero. After a child ends, the listener removes itself from
 * that child.
 */
package transition;

public final class TransitionGroupListener extends TransitionEventAdapter
{
    public TransitionGroup transitionSet;

    @Override
    public final void onTransitionEnd(BaseTransition transition)
    {
        final TransitionGroup transitionSet = this.transitionSet;
        --transitionSet.pendingCount;
        if (transitionSet.pendingCount == 0)
        {
            // All child transitions have ended.
            transitionSet.started = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionStart(BaseTransition transition)
    {
        if (!this.transitionSet.started)
        {
            this.transitionSet.start();
            this.transitionSet.started = true;
        }
    }
}
