/*
 * Handles clicks on the courtesy step's buttons. Action 0 copies the fragment's stops into new
 * EvaluationStop objects and writes them, the fragment's comment and the selected ride's id into
 * the activity's shared EvaluationRide. It then shows a loading dialog and enqueues the submit
 * call with the activity's callback, keeping the call in pendingCall. Any other action asks the
 * activity to skip the evaluation. Both paths do nothing while the fragment has no activity.
 */
package evaluation2;

import app.network.SettingsApiHolder;

import android.view.View;

import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.model.api.evaluation.EvaluationRide;
import com.torretra.android.model.api.evaluation.EvaluationStop;

import java.util.ArrayList;
import java.util.List;

public final class CourtesyClickListener implements View.OnClickListener
{
    /**
     * 0 sends the evaluation; every other value skips it.
     */
    public final int action;
    public final CourtesyFragment fragment;

    public CourtesyClickListener(CourtesyFragment fragment, int action)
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

                    // Each stop is rebuilt field by field, so the ride gets a new list object
                    // while each stop's evaluations are passed on as they are.
                    for ( EvaluationStop stop : (List<EvaluationStop>)fragment.stops )
                        updatedStops.add( new EvaluationStop(stop.stopId, stop.name, stop.time, stop.driverPunctuality, stop.evaluations) );

                    String comment = fragment.comment;
                    EvaluationRide evaluationRide = activity.evaluationRide;
                    evaluationRide.evaluationStops = updatedStops;
                    evaluationRide.driverComments = comment;
                    // The same ride id is sent both as the call's first argument and inside the
                    // body.
                    evaluationRide.rideId = activity.selectedRide.getRideId();

                    activity.showLoadingDialog( Boolean.TRUE );
                    (activity.pendingCall = SettingsApiHolder.getApi().submitRideEvaluation( evaluationRide.rideId, evaluationRide )).enqueue( activity.callback );
                }
                break;

            default:
                if ( fragment.activity != null )
                    fragment.activity.skipEvaluation();
                break;
        }
    }
}
