package listener;

import com.torretra.android.model.api.evaluation.EvaluationRate;

/** Told of each rating given to a passenger in the courtesy step. */
public interface EvaluationRateListener {
    void onRateUpdated(EvaluationRate evaluationRate);
}
