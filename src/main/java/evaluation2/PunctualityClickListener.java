/*
 * Handles the punctuality step's buttons. Action 0 rebuilds each stop without its driver entry,
 * moving the driver's chosen punctuality type onto the stop. It then replaces the screen with a
 * courtesy fragment for those stops, sets the courtesy title and marks the current step as
 * COURTESY. Any other action asks the activity to skip the evaluation. Neither path does anything
 * while the fragment has no activity.
 */
package evaluation2;

import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.model.api.evaluation.EvaluationStop;
import com.torretra.android.model.api.evaluation.UserToEvaluate;

import java.util.ArrayList;
import java.util.List;

public final class PunctualityClickListener implements View.OnClickListener {
    public final int action;
    public final PunctualityFragment fragment;

    public PunctualityClickListener(PunctualityFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        switch ( action )
        {
            case 0:
                EvaluationRideActivity activity = fragment.activity;

                if ( activity != null )
                {
                    ArrayList<EvaluationStop> updatedStops = new ArrayList<>();

                    for ( EvaluationStop stop : (List<EvaluationStop>)fragment.stops )
                    {
                        ArrayList<UserToEvaluate> evaluations = new ArrayList<>();
                        // The new stop holds the evaluations list that the loop below fills, so
                        // only people who are not drivers remain on it.
                        EvaluationStop evaluationStop = new EvaluationStop( stop.stopId, stop.name, stop.time, stop.driverPunctuality, evaluations );

                        for ( UserToEvaluate evaluation : stop.evaluations )
                        {
                            if ( !evaluation.isDriver() )
                                evaluations.add( evaluation );
                            else
                                evaluationStop.driverPunctuality = evaluation.getEvaluationPunctualityOptions().getType();
                        }
                        updatedStops.add( evaluationStop );
                    }

                    // The rebuilt stops, with driver punctuality set, are the input that
                    // CourtesyFragment later reads to filter out absent-driver stops.
                    activity.replaceFragment( activity.createCourtesyFragment(updatedStops) );
                    activity.setToolbarTitle( activity.getString( R.string.evaluation_courtesy_title ) );
                    activity.currentStep = EvaluationStep.COURTESY;
                }
                break;

            default:
                if ( this.fragment.activity != null )
                    this.fragment.activity.skipEvaluation();
                break;
        }
    }
}
