/*
 * Shows an evaluation form about a reservation's driver, with a title naming the driver, a spinner
 * of reason names, a comments field and next and skip buttons. onCreateView inflates the layout
 * and checks that every required child exists. onViewCreated then fills the form from
 * tripReservation, and the buttons report their decision through DidNotRideWithClickListener.
 * tripReservation has to be assigned before the view is created for the form to be filled. binding
 * is only usable between onCreateView and onDestroyView.
 */
package evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.TextSpinnerAdapter;
import androidx.appcompat.widget.FormTextWatcher;
import androidx.appcompat.widget.SpinnerSelectionListener;

import app.announce2.StopCardBinding;
import app.decision.DecisionNode;

import com.torretra.android.R;
import com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete;
import com.torretra.android.model.api.evaluation.EvaluationNotHappened;
import com.torretra.android.model.api.trip.ApiEvaluationTripReservation;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class DidNotRideWithFragment extends DecisionNode {

    public final EvaluationNotHappened notHappened;
    /**
     * Names of the reason options, backing the spinner adapter; the same list is reused across
     * view creations and emptied before each refill.
     */
    public final ArrayList<String> reasonList;
    public TextSpinnerAdapter spinnerAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    public StopCardBinding binding;
    /**
     * Must be assigned before onViewCreated runs; while it is null the title, spinner and comments
     * watcher are left unset and only the buttons get listeners.
     */
    public ApiEvaluationTripReservation tripReservation;

    public DidNotRideWithFragment() {
        reasonList = new ArrayList<>();
        new AEReasonReservationIncomplete();
        notHappened = new EvaluationNotHappened();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_did_not_ride_with, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names whichever
        // required view was missing; for example, if the spinner is absent, i is
        // spinner_dont_ride_with_fragment_reason when the throw is reached.
        int i = R.id.button_dont_ride_with_fragment_next;
        Button nativeView = (Button) ViewFinder.findChildViewById(inflate, R.id.button_dont_ride_with_fragment_next);
        if (nativeView != null) {
            i = R.id.button_dont_ride_with_fragment_skip;
            Button nativeView2 = (Button) ViewFinder.findChildViewById(inflate, R.id.button_dont_ride_with_fragment_skip);
            if (nativeView2 != null) {
                i = R.id.edit_text_dont_ride_with_fragment_comments;
                EditText nativeEditText = (EditText) ViewFinder.findChildViewById(inflate, R.id.edit_text_dont_ride_with_fragment_comments);
                if (nativeEditText != null) {
                    i = R.id.spinner_dont_ride_with_fragment_reason;
                    Spinner nativeSpinner = (Spinner) ViewFinder.findChildViewById(inflate, R.id.spinner_dont_ride_with_fragment_reason);
                    if (nativeSpinner != null) {
                        i = R.id.textview_details_dont_ride_with_fragment;
                        TextView nativeView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textview_details_dont_ride_with_fragment);
                        if (nativeView3 != null) {
                            i = R.id.textview_dont_ride_with_fragment_with_user_title;
                            TextView nativeView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textview_dont_ride_with_fragment_with_user_title);
                            if (nativeView4 != null) {
                                i = R.id.textview_give_details_dont_ride_with_fragment;
                                TextView nativeView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textview_give_details_dont_ride_with_fragment);
                                if (nativeView5 != null) {
                                    // The inflated root is cast to LinearLayout, so the layout's
                                    // top-level view must be one or this line throws.
                                    StopCardBinding viewBinding = new StopCardBinding((LinearLayout) inflate, nativeView, nativeView2, nativeEditText, nativeSpinner, nativeView3, nativeView4, nativeView5, 8);
                                    this.binding = viewBinding;
                                    return viewBinding.getLayout();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; inflation fails loudly instead of
        // leaving binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view hierarchy after the view is
        // gone.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // This branch fills the title (the title string, a space, then the driver's first name),
        // the reason spinner with its selection listener, and the comments watcher. The two
        // buttons after it are wired either way: the one cast from contentContainer reports NEXT
        // and the one from creditAmount reports SKIP.
        if (this.tripReservation != null) {
            // Cleared first so a recreated view does not append the same reasons a second time.
            this.reasonList.clear();
            // A null option list leaves reasonList empty, so the spinner shows no entries.
            if (this.tripReservation.getEvaluationInfo().getReasonOptions() != null) {
                for (AEReasonReservationIncomplete reason : this.tripReservation.getEvaluationInfo().getReasonOptions()) {
                    this.reasonList.add(reason.getName());
                }
            }
            ((TextView) (this.binding.rootFrame)).setText(getResources().getString(R.string.evaluation_dont_ride_with_title) + " " + this.tripReservation.getDriver().getFirstName());
            // The adapter wraps reasonList, so spinner positions follow the order of
            // getReasonOptions.
            this.spinnerAdapter = new TextSpinnerAdapter(requireContext(), this.reasonList);
            ((Spinner) (this.binding.creditsSeparator)).setAdapter(this.spinnerAdapter);
            ((Spinner) (this.binding.creditsSeparator)).setOnItemSelectedListener(new SpinnerSelectionListener(this, 4));
            ((EditText) (this.binding.creditTitle)).addTextChangedListener(new FormTextWatcher(this, 10));
        }
        ((Button) (this.binding.contentContainer)).setOnClickListener(new DidNotRideWithClickListener(this, 0));
        ((Button) (this.binding.creditAmount)).setOnClickListener(new DidNotRideWithClickListener(this, 1));
    }
}
