package evaluation;

/** The host of an evaluation's steps (EvaluationRideActivity), as the steps' buttons reach it. */
public interface EvaluationListener {
}
