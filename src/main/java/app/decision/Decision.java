package app.decision;

/**
 * Outcome handed to a {@link DecisionListener}.
 */
@SuppressWarnings("unused")
public enum Decision {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() and
     * compareTo().
     */
    SKIP, NEXT,
    YES, NO
}
