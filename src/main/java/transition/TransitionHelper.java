package transition;

import android.view.ViewGroup;

import com.torretra.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import collection.CompactMap;
import util.ViewInflater;
import viewcompat.ViewStateCompat;

/**
 * Static entry point for delayed transitions. It holds the shared default transition, the pending
 * scene roots and the per-thread running transitions.
 */
public abstract class TransitionHelper
{
    /**
     * Starts a transition on the given scene root. The current values are captured
     * now and the transition runs when the scene root is next about to draw.
     *
     * @param sceneRoot The root of the hierarchy in which the changes take place.
     * @param transition The transition to use. A value of null causes the
     *                   default transition to be used.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, BaseTransition transition)
    {
        // The call is ignored when the root already has a pending transition or has not been laid
        // out yet. This keeps at most one delayed transition queued per root.
        if (!PENDING_SCENES.contains(sceneRoot) && ViewStateCompat.isLaidOut(sceneRoot))
        {
            PENDING_SCENES.add(sceneRoot);
            if (transition == null)
            {
                transition = DEFAULT_TRANSITION;
            }
            // The transition is cloned so that capture state goes onto a per-call copy, leaving
            // the caller's object and the shared default untouched.
            final BaseTransition transitionClone = transition.clone();
            // Running transitions are paused and start values captured before the listener is
            // registered, so the start state shows the views before the caller's changes.
            sceneChangeSetup(sceneRoot, transitionClone);
            ViewInflater.verifySceneTag(sceneRoot.getTag(R.id.transition_current_scene));
            sceneRoot.setTag(R.id.transition_current_scene, null);
            sceneChangeRunTransition(sceneRoot, transitionClone);
        }
    }

    /**
     * Shared by every call that passes null, so any change to it applies to all later default
     * transitions.
     */
    public static final DefaultTransitionGroup DEFAULT_TRANSITION;

    static
    {
        // The default transition plays its children one after another.
        DefaultTransitionGroup defaultTransition = new DefaultTransitionGroup();
        // The children run in order: FadeTransition(2), then BoundsTransition, then
        // FadeTransition(1).
        defaultTransition.playTogether = false;
        defaultTransition.addTransition(new FadeTransition(2));
        defaultTransition.addTransition(new BoundsTransition());
        defaultTransition.addTransition(new FadeTransition(1));
        DEFAULT_TRANSITION = defaultTransition;
    }

    /**
     * A raw list searched with contains, so membership goes by view equality and each lookup is
     * linear.
     */
    public static final ArrayList PENDING_SCENES = new ArrayList<ViewGroup>();

    private static void sceneChangeRunTransition(final ViewGroup sceneRoot,
                                                 final BaseTransition transition)
    {
        if (transition != null)
        {
            final SceneChangeListener listener =
                new SceneChangeListener();
            listener.sceneRoot = sceneRoot;
            listener.transition = transition;

            // The transition is run by the listener once the scene root is about to draw.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    // For each scene root, list of transitions currently operating on that scene
    // root.
    public static final ThreadLocal<WeakReference<CompactMap>> RUNNING_TRANSITIONS =
            new ThreadLocal<>();

    /**
     * The map is per thread and held only weakly. Once it is collected, a new empty map takes its
     * place and the earlier entries are gone.
     */
    public static CompactMap getRunningTransitions() {
        WeakReference<CompactMap> runningTransitions =
                RUNNING_TRANSITIONS.get();
        if (runningTransitions != null) {
            CompactMap transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        CompactMap transitions = new CompactMap();
        RUNNING_TRANSITIONS.set(new WeakReference<>(transitions));
        return transitions;
    }

    /**
     * Pauses the transitions already running on the {@link ViewGroup} and captures the
     * start values for the new transition. If the new transition is {@code null},
     * nothing is captured.
     *
     * @param sceneRoot The scene root on which a transition will later operate.
     */
    private static void sceneChangeSetup(ViewGroup sceneRoot, BaseTransition transition)
    {
        CompactMap runningTransitions = getRunningTransitions();
        ArrayList<BaseTransition> runningTransitionList =
            (ArrayList<BaseTransition>) runningTransitions.get(sceneRoot);
        // A missing or empty list means nothing is running on this root.
        if (runningTransitionList != null && runningTransitionList.size() > 0)
        {
            for (final BaseTransition runningTransition : runningTransitionList)
            {
                runningTransition.pause(sceneRoot);
            }
        }
        if (transition != null)
        {
            transition.captureValues(sceneRoot, true);
        }
    }
}
