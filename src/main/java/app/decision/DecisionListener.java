package app.decision;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface DecisionListener {

    /**
     * Receives a {@link Decision} taken on a {@link DecisionNode}.
     *
     * @param decision the {@link Decision} that was taken.
     * @param node the {@link DecisionNode} from which the {@link Decision} originated.
     */
    void onDecision(Decision decision, DecisionNode node);

}
