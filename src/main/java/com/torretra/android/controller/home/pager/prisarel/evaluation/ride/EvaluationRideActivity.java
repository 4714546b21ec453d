/*
 * Drives a driver's evaluation of one ride as a sequence of fragments in one container. onCreate
 * reads the ride and shows the yes/no question. Yes leads to PunctualityFragment, fed with the
 * stops from getEvaluationStops, and no leads to DidNotCarpoolFragment; onDecision maps YES and NO
 * decisions onto these same handlers. currentStep records which step is showing, and
 * evaluationRide carries the ride id for the answer being built. Skipping sends skipRideEvaluation
 * through the shared EvaluationCallback, and the request is kept in pendingCall so onDestroy can
 * cancel it.
 */
package com.torretra.android.controller.home.pager.prisarel.evaluation.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.evaluation.EvaluationCallback;
import com.torretra.android.model.api.evaluation.AEPunctualityOption;
import com.torretra.android.model.api.evaluation.EvaluationRide;
import com.torretra.android.model.api.evaluation.EvaluationStop;
import com.torretra.android.model.api.evaluation.UserToEvaluate;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.trip.ApiEvaluationTripRide;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.decision.Decision;
import app.decision.DecisionListener;
import app.decision.DecisionNode;
import app.network.SettingsApiHolder;
import evaluation2.CourtesyFragment;
import evaluation2.DidNotCarpoolFragment;
import evaluation2.DidNotCarpoolListener;
import evaluation2.EvaluationStep;
import evaluation2.PunctualityFragment;
import retrofit2.Call;
import yesno.ui.YesNoListener;
import yesno.ui.YesNoQuestionFragment;

/**
 * The driver's evaluation of a ride: did it happen? Yes leads to punctuality, then courtesy; no to
 * "did not carpool" with a comment; skip sends skipRideEvaluation. Each answer goes to
 * EvalThankYouActivity, which opens the next pending evaluation.
 */
public class EvaluationRideActivity extends BaseActivity implements DecisionListener, DidNotCarpoolListener, YesNoListener {
    public ApiEvaluationTripRide selectedRide;
    public AEContentDisplay contentDisplay;
    /**
     * Read from EXTRA_COUNT; it is 1 when the extra is absent.
     */
    public int pendingCount;
    /**
     * Created with the activity; its rideId is filled in onCreate once the ride is known.
     */
    public EvaluationRide evaluationRide = new EvaluationRide();
    /**
     * Starts on the first question and moves to PUNCTUALITY or DID_NOT_CARPOOL depending on the
     * user's answer.
     */
    public EvaluationStep currentStep = EvaluationStep.RIDE_DONE_WITH;
    public Call pendingCall;
    public EvaluationCallback callback;

    public static Intent newIntent(Context context, ApiEvaluationTripRide ride, Integer count, AEContentDisplay contentDisplay) {
        Intent intent = new Intent(context, EvaluationRideActivity.class);
        intent.putExtra("EXTRA_TRIP", Parcels.wrap(ride));
        intent.putExtra("EXTRA_COUNT", count);
        intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(contentDisplay));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        selectedRide = (ApiEvaluationTripRide) getParcelableExtraOfType(ApiEvaluationTripRide.class, "EXTRA_TRIP");
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        pendingCount = getIntent().getIntExtra("EXTRA_COUNT", 1);
        callback = new EvaluationCallback(this);
        // Closing early keeps the rideId assignment and the toolbar title from dereferencing a
        // missing ride.
        if (selectedRide == null) {
            finish();
            return;
        }
        evaluationRide.rideId = selectedRide.getRideId();
        if (savedInstanceState == null) {
            YesNoQuestionFragment question = new YesNoQuestionFragment();
            Bundle args = new Bundle();
            // The server's confirmPresence text is used when the evaluation info carries one;
            // otherwise the title is built from the departure and destination short names.
            args.putString("EXTRA_TITLE", selectedRide.getEvaluationInfo() != null && selectedRide.getEvaluationInfo().confirmPresence != null
                    ? selectedRide.getEvaluationInfo().confirmPresence
                    : getString(R.string.evaluation_ride_done_title, selectedRide.getDepartureShortName(), selectedRide.getDestinationShortName()));
            question.setArguments(args);
            question.listener = this;
            question.listener2 = this;
            replaceFragment(question);
        }
        setToolbarTitle(selectedRide.getDatetimeFormatted());
    }

    /**
     * Replaces the current step without a back-stack entry, so back leaves the evaluation instead
     * of stepping back.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.evaluation_container, fragment).commit();
    }

    /**
     * The ride's stops, each with the driver and the passengers who boarded there, as the rating
     * steps list them; each starts on the evaluation info's first punctuality option.
     */
    public ArrayList<EvaluationStop> getEvaluationStops() {
        // Worked example: a ride with two stops, where the first lists passengers A and B and the
        // second has no passenger list, gives two EvaluationStops holding [driver, A, B] and
        // [driver]. The driver is repeated at every stop and is the only entry built with this
        // activity as an extra argument. When the ride has no evaluation info, both the option and
        // the stop's punctuality type are null.
        ArrayList<EvaluationStop> stops = new ArrayList<>();
        AEPunctualityOption option = selectedRide.getEvaluationInfo() != null
                ? selectedRide.getEvaluationInfo().getPunctualityOptions().get(0) : null;
        for (ApiTripStop stop : selectedRide.getStops()) {
            ArrayList<UserToEvaluate> users = new ArrayList<>();
            users.add(new UserToEvaluate(selectedRide.getDriver(), option, this));
            if (stop.getPassengers() != null) {
                for (Passenger passenger : stop.getPassengers()) {
                    users.add(new UserToEvaluate(passenger, option));
                }
            }
            stops.add(new EvaluationStop(stop.getRideStopId(), stop.getName(), stop.getTime(), option != null ? option.getType() : null, users));
        }
        return stops;
    }

    /**
     * Packs the ride and the given stops into the fragment's arguments and gives the fragment a
     * reference back to this activity, the same way onPositiveClicked prepares
     * PunctualityFragment.
     */
    public CourtesyFragment createCourtesyFragment(List stops) {
        CourtesyFragment fragment = new CourtesyFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TRIP", Parcels.wrap(selectedRide));
        args.putParcelable("EXTRA_STOPS", Parcels.wrap(stops));
        fragment.setArguments(args);
        fragment.activity = this;
        return fragment;
    }

    public void skipEvaluation() {
        // Shows the loading dialog that EvaluationCallback hides on every outcome.
        showLoadingDialog(Boolean.TRUE);
        (pendingCall = SettingsApiHolder.getApi().skipRideEvaluation(selectedRide.getRideId())).enqueue(callback);
    }

    @Override
    public void onPositiveClicked() {
        // The stops are rebuilt from the ride on each call, so every visit to the punctuality step
        // starts from the first punctuality option.
        PunctualityFragment fragment = new PunctualityFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TRIP", Parcels.wrap(selectedRide));
        args.putParcelable("EXTRA_STOPS", Parcels.wrap(getEvaluationStops()));
        fragment.setArguments(args);
        fragment.activity = this;
        replaceFragment(fragment);
        setToolbarTitle(getString(R.string.evaluation_punctuality_title));
        currentStep = EvaluationStep.PUNCTUALITY;
    }

    @Override
    public void onNegativeClicked() {
        // This fragment reports through its callback field, which is this activity as a
        // DidNotCarpoolListener, rather than through onDecision.
        DidNotCarpoolFragment fragment = new DidNotCarpoolFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", getString(R.string.evaluation_did_not_carpool_title));
        fragment.setArguments(args);
        fragment.callback = this;
        replaceFragment(fragment);
        currentStep = EvaluationStep.DID_NOT_CARPOOL;
    }

    @Override
    public void onDecision(Decision decision, DecisionNode node) {
        // Only SKIP, YES and NO are acted on; any other decision, NEXT included, does nothing
        // here.
        if (decision == Decision.SKIP) {
            skipEvaluation();
        } else if (decision == Decision.YES) {
            onPositiveClicked();
        } else if (decision == Decision.NO) {
            onNegativeClicked();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the skip request if it is still running when the screen goes away.
        if (pendingCall != null) pendingCall.cancel();
    }
}
