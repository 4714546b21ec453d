package evaluation;

import com.torretra.android.model.api.evaluation.EvaluationReservationMember;

/**
 * Holds the evaluation of one member of a reservation while its punctuality is picked: the option
 * picked in the list (PickerDialogClickListener 1) is set on evaluation.
 */
public class PunctualityDialog implements PunctualityPresenter {
    public final EvaluationReservationMember evaluation;

    public PunctualityDialog(EvaluationReservationMember evaluation) {
        this.evaluation = evaluation;
    }
}
