/*
 * A composite transition that holds child transitions and passes configuration, targets, value
 * capture, animator creation and lifecycle calls on to each child. runAnimators either runs all
 * children at once when playTogether is set, or runs only the first and links each child to the
 * next with a TransitionChainListener. A single TransitionGroupListener on every child counts
 * pendingCount down and fires the group's own start and end. Settings applied to the group are
 * recorded in changeFlags, so addTransition can apply them to children added later. clone copies
 * every child and sets each copy's parent to the new group.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import binding.MainBinding;
import epicenter.EpicenterProvider;
import motion.MotionPath;

public class TransitionGroup extends BaseTransition
{
    public ArrayList<BaseTransition> transitions = new ArrayList<>();

    @Override
    public final void runAnimators()
    {
        // With no children, start and end fire straight away, so listeners still see a complete
        // transition.
        if (transitions.isEmpty())
        {
            start();
            end();
            return;
        }
        TransitionGroupListener listener = new TransitionGroupListener();
        listener.transitionSet = this;

        for (BaseTransition child : transitions)
        {
            child.addListener(listener);
        }
        // pendingCount is set before any child runs, so each child that ends counts down from the
        // full total. With three children it starts at 3, and the group ends when the third child
        // ends.
        pendingCount = transitions.size();

        if (!playTogether)
        {
            // Setup sequence with listeners
            for (int i = 1; i < transitions.size(); ++i)
            {
                // In sequential mode, each child from the second on is passed to a
                // TransitionChainListener registered on the child before it. Only the first child
                // is run here.
                BaseTransition previousTransition = transitions.get(i - 1);
                final BaseTransition nextTransition = transitions.get(i);
                previousTransition.addListener(
                    new TransitionChainListener(2, this, nextTransition));
            }
            BaseTransition firstTransition = transitions.get(0);
            if (firstTransition != null)
            {
                firstTransition.runAnimators();
            }
        }
        else
        {
            for (BaseTransition child : transitions)
            {
                child.runAnimators();
            }
        }
    }

    /**
     * Sets the duration of this set and passes it on to every child transition.
     * A negative duration is stored but not passed on to the children.
     *
     * @param duration The length of the transition, in milliseconds.
     */
    @Override
    public final void setDuration(long duration)
    {
        this.duration = duration;
        if (duration >= 0 && transitions != null)
        {
            final int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i)
            {
                transitions.get(i).setDuration(duration);
            }
        }
    }

    @Override
    public final void setPathMotion(MotionPath pathMotion)
    {
        this.pathMotion = pathMotion;
        // The flag makes addTransition give the same path motion to children added after this
        // call.
        changeFlags |= FLAG_IS_PATH_MOTION_SET;
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            transitions.get(i).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator)
    {
        // Children are updated before the field is stored, but the result is the same. The flag
        // makes later children take the interpolator too.
        changeFlags |= FLAG_IS_INTERPOLATOR_SET;
        if (transitions != null)
        {
            final int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i)
            {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setEpicenterCallback(EpicenterProvider epicenterCallback)
    {
        super.setEpicenterCallback(epicenterCallback);
        // The flag makes addTransition pass epicenterCallback to children added later.
        changeFlags |= FLAG_IS_EPICENTER_SET;
        if (transitions != null)
        {
            for (int i = 0; i < transitions.size(); ++i)
            {
                transitions.get(i).setEpicenterCallback(epicenterCallback);
            }
        }
    }

    @Override
    public final void setPropagation()
    {
        // Recording FLAG_IS_TRANSITION_SEQUENCE_SET makes addTransition call setPropagation on
        // children added later.
        changeFlags |= FLAG_IS_TRANSITION_SEQUENCE_SET;
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            transitions.get(i).setPropagation();
        }
    }

    @Override
    public final void setStartDelay(long startDelay)
    {
        // The group's delay is not passed to children here. createAnimators adds it to the
        // children instead.
        this.startDelay = startDelay;
    }

    @Override
    public final String toString(final String indent)
    {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); ++i)
        {
            // Each child is printed on its own line, indented two spaces more than the group, so
            // nested groups indent further.
            result += "\n" + transitions.get(i).toString(indent + "  ");
        }
        return result;
    }

    /**
     * Sets the child's parent and applies the settings already made on the group. Duration is
     * applied only when it is 0 or more. A group duration of 300 gives the child 300, while -1
     * leaves the child's own duration.
     */
    public final void addTransition(BaseTransition transitionParam)
    {
        transitions.add(transitionParam);
        transitionParam.parent = this;
        if (duration >= 0)
        {
            transitionParam.setDuration(duration);
        }
        if ((changeFlags & FLAG_IS_INTERPOLATOR_SET) != 0)
        {
            transitionParam.setInterpolator(interpolator);
        }
        if ((changeFlags & FLAG_IS_TRANSITION_SEQUENCE_SET) != 0)
        {
            transitionParam.setPropagation();
        }
        if ((changeFlags & FLAG_IS_EPICENTER_SET) != 0)
        {
            transitionParam.setEpicenterCallback(epicenterCallback);
        }
        if ((changeFlags & FLAG_IS_PATH_MOTION_SET) != 0)
        {
            transitionParam.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addListener(TransitionEventListener listener)
    {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View target)
    {
        // The target goes to every current child and to the group's own list. addTransition does
        // not copy targets, so children added later don't get it.
        for (int i = 0; i < transitions.size(); ++i)
        {
            transitions.get(i).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void cancel()
    {
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            transitions.get(i).cancel();
        }
    }

    @Override
    public final void captureEndValues(CapturedValues transitionValues)
    {
        // A view is offered to children only if the group accepts it. Every child that also
        // accepts it writes into the same CapturedValues and is added to its transitions list.
        if (isValidTarget(transitionValues.view))
        {
            for (BaseTransition child : transitions)
            {
                if (child.isValidTarget(transitionValues.view))
                {
                    child.captureEndValues(transitionValues);
                    transitionValues.transitions.add(child);
                }
            }
        }
    }

    @Override
    public final void capturePropagationValues(CapturedValues transitionValuesCopies)
    {
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            final BaseTransition child = transitions.get(i);
            child.capturePropagationValues(transitionValuesCopies);
        }
    }

    @Override
    public final void captureStartValues(CapturedValues transitionValues)
    {
        if (isValidTarget(transitionValues.view))
        {
            for (BaseTransition child : transitions)
            {
                if (child.isValidTarget(transitionValues.view))
                {
                    child.captureStartValues(transitionValues);
                    transitionValues.transitions.add(child);
                }
            }
        }
    }

    @Override
    public final BaseTransition clone()
    {
        TransitionGroup clone = (TransitionGroup) super.clone();
        // The child list that came from super.clone is replaced. Otherwise the copy would share
        // the list and the children with this group.
        clone.transitions = new ArrayList<BaseTransition>();
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            BaseTransition childClone = transitions.get(i).clone();
            clone.transitions.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, MainBinding startValues,
                              MainBinding endValues, ArrayList startValuesList,
                              ArrayList endValuesList)
    {
        long startDelay = this.startDelay;
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            final BaseTransition child = transitions.get(i);
            // The group's start delay goes to every child when they play together, but only to the
            // first child when they run in sequence. For example, a group delay of 100 with a
            // child delay of 50 gives 150, and with a child delay of 0 gives 100. A group delay of
            // 0 or less leaves the children unchanged.
            if (startDelay > 0 && (playTogether || i == 0))
            {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0)
                {
                    child.setStartDelay(childStartDelay + startDelay);
                }
                else
                {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void pause(View view)
    {
        super.pause(view);
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            transitions.get(i).pause(view);
        }
    }

    @Override
    public final void removeListener(TransitionEventListener listener)
    {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View target)
    {
        for (int i = 0; i < transitions.size(); ++i)
        {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void forceToEnd(ViewGroup sceneRoot)
    {
        super.forceToEnd(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i)
        {
            transitions.get(i).forceToEnd(sceneRoot);
        }
    }

    /**
     * The number of children that have not ended in the current run. runAnimators sets it and
     * TransitionGroupListener counts it down.
     */
    public int pendingCount;

    private static final int FLAG_IS_EPICENTER_SET = 0x4;

    private static final int FLAG_IS_INTERPOLATOR_SET = 0x1;

    /**
     * A bit set of the FLAG_IS_* values, recording which settings were applied to the group and
     * must be copied to children added later.
     */
    public int changeFlags = 0;

    private static final int FLAG_IS_PATH_MOTION_SET = 0x8;

    /**
     * When true, all children run at once. When false, they run one after another in list order.
     */
    public boolean playTogether = true;

    /**
     * Set when the first child starts and cleared when the last one ends, so the group's start
     * fires once per run.
     */
    public boolean started = false;

    private static final int FLAG_IS_TRANSITION_SEQUENCE_SET = 0x2;
}
