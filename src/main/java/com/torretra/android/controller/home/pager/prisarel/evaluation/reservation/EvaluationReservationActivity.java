/*
 * Drives a passenger's evaluation of one reservation. onCreate reads the reservation and shows the
 * yes/no question, with both of its listener slots pointing at this activity. An answer arrives
 * either as onPositiveClicked or onNegativeClicked, or as an onDecision call that maps back onto
 * the same paths. Sending or skipping shows the loading dialog, keeps the request in pendingCall
 * and hands the answer to a shared EvaluationCallback, which hides the dialog again.
 */
package com.torretra.android.controller.home.pager.prisarel.evaluation.reservation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.evaluation.EvaluationCallback;
import com.torretra.android.model.api.evaluation.EvaluationReservation;
import com.torretra.android.model.api.trip.ApiEvaluationTripReservation;
import com.torretra.android.model.content.AEContentDisplay;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.decision.Decision;
import app.decision.DecisionListener;
import app.decision.DecisionNode;
import app.network.SettingsApiHolder;
import evaluation.DidNotRideWithFragment;
import retrofit2.Call;
import yesno.ui.YesNoListener;
import yesno.ui.YesNoQuestionFragment;

/**
 * The passenger's evaluation of a reservation: did you ride with the driver? Yes sends the
 * evaluation; no leads to "did not ride with" (reason and comment); skip sends
 * skipReservationEvaluation. Each answer goes to EvalThankYouActivity.
 */
public class EvaluationReservationActivity extends BaseActivity implements DecisionListener, YesNoListener {
    public ApiEvaluationTripReservation selectedReservation;
    public AEContentDisplay contentDisplay;
    /**
     * Read from EXTRA_COUNT; it is 1 when the extra is absent.
     */
    public int pendingCount;
    public Call pendingCall;
    public EvaluationCallback callback;

    /**
     * The reservation and the texts are wrapped with Parceler so that getParcelableExtraOfType can
     * read them back in onCreate under the same keys.
     */
    public static Intent newIntent(Context context, ApiEvaluationTripReservation reservation, Integer count, AEContentDisplay contentDisplay) {
        Intent intent = new Intent(context, EvaluationReservationActivity.class);
        intent.putExtra("EXTRA_TRIP", Parcels.wrap(reservation));
        intent.putExtra("EXTRA_COUNT", count);
        intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(contentDisplay));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        selectedReservation = (ApiEvaluationTripReservation) getParcelableExtraOfType(ApiEvaluationTripReservation.class, "EXTRA_TRIP");
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        pendingCount = getIntent().getIntExtra("EXTRA_COUNT", 1);
        callback = new EvaluationCallback(this);
        // Without a reservation there is nothing to evaluate, and the toolbar title below would
        // dereference it, so the screen closes before any fragment is added.
        if (selectedReservation == null) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the current fragment by itself, so the
        // question is added only on a first start.
        if (savedInstanceState == null) {
            YesNoQuestionFragment question = new YesNoQuestionFragment();
            Bundle args = new Bundle();
            // The title names the driver by first name, or uses an empty name when the reservation
            // has no driver.
            args.putString("EXTRA_TITLE", getString(R.string.evaluation_ride_with_title,
                    selectedReservation.getDriver() == null ? "" : selectedReservation.getDriver().getFirstName()));
            question.setArguments(args);
            question.listener = this;
            question.listener2 = this;
            replaceFragment(question);
        }
        setToolbarTitle(selectedReservation.getDatetimeFormatted());
    }

    /**
     * Each step takes the container's place of the previous one, and no back-stack entry is added,
     * so back leaves the activity rather than returning to an earlier step.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.evaluation_container, fragment).commit();
    }

    /**
     * The call is kept in pendingCall so that onDestroy can cancel it.
     */
    public void send(EvaluationReservation evaluation) {
        showLoadingDialog(Boolean.TRUE);
        (pendingCall = SettingsApiHolder.getApi().submitReservationEvaluation(evaluation.getReservationId(), evaluation)).enqueue(callback);
    }

    public void skipEvaluation() {
        showLoadingDialog(Boolean.TRUE);
        (pendingCall = SettingsApiHolder.getApi().skipReservationEvaluation(selectedReservation.getReservationId())).enqueue(callback);
    }

    @Override
    public void onPositiveClicked() {
        // A yes sends an evaluation built from the reservation id alone.
        send(new EvaluationReservation(selectedReservation.getReservationId()));
    }

    @Override
    public void onNegativeClicked() {
        // A no swaps in the reason form, whose listener is this activity, so its choices come back
        // through onDecision.
        DidNotRideWithFragment fragment = new DidNotRideWithFragment();
        fragment.tripReservation = selectedReservation;
        fragment.listener = this;
        replaceFragment(fragment);
    }

    @Override
    public void onDecision(Decision decision, DecisionNode node) {
        // YES and NO route to the button handlers, so both listener paths behave alike. NEXT
        // counts only when it comes from the did-not-ride form, whose notHappened value is sent
        // with the reservation id. Any other decision or node is ignored.
        if (decision == Decision.SKIP) {
            skipEvaluation();
        } else if (decision == Decision.NEXT && node instanceof DidNotRideWithFragment) {
            send(new EvaluationReservation(selectedReservation.getReservationId(), ((DidNotRideWithFragment) node).notHappened, null));
        } else if (decision == Decision.YES) {
            onPositiveClicked();
        } else if (decision == Decision.NO) {
            onNegativeClicked();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the most recently started request if it is still running when the screen goes
        // away.
        if (pendingCall != null) pendingCall.cancel();
    }
}
