package evaluation2;

import evaluation.EvaluationListener;

/** The evaluation host as the "did not carpool" step knows it. */
public interface DidNotCarpoolListener extends EvaluationListener {
}
