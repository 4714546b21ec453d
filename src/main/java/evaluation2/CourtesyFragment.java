/*
 * Runs the courtesy step. onCreateView checks that all six required views exist in
 * fragment_courtesy before binding them. onViewCreated loads trip and stops from the arguments and
 * lists the stops that still have someone to rate. onRateUpdated stores each courtesy rating and
 * tracks ratings of 1 or 2 in lowCourtesyEvaluations. updateSendButton then blocks sending until a
 * comment is present. CourtesyClickListener later reads activity, stops and comment to send or
 * skip. binding is set only between onCreateView and onDestroyView.
 */
package evaluation2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextWatcher;
import androidx.appcompat.widget.SixViewBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.decision.DecisionNode;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.model.api.evaluation.EvaluationRate;
import com.torretra.android.model.api.evaluation.EvaluationStop;
import com.torretra.android.model.api.evaluation.PunctualityType;
import com.torretra.android.model.api.evaluation.UserToEvaluate;
import com.torretra.android.model.api.trip.ApiEvaluationTripRide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

import listener.EvaluationRateListener;
import views.ViewFinder;

public class CourtesyFragment extends DecisionNode implements EvaluationRateListener
{
    /**
     * Read by both button listeners; while it is null, neither button does anything.
     */
    public EvaluationRideActivity activity;
    public ApiEvaluationTripRide trip;
    public SixViewBinding binding;
    /**
     * Raw list of EvaluationStop; the empty default remains when no arguments are given.
     */
    public List stops = new ArrayList();

    /**
     * Holds each UserToEvaluate currently rated 1 or 2, at most once each; while it is non-empty,
     * sending needs a comment.
     */
    public final ArrayList lowCourtesyEvaluations = new ArrayList();
    /**
     * Starts empty rather than null so the length check in updateSendButton is valid before any
     * text is typed.
     */
    public String comment = "";

    // A low courtesy rating requires a comment before the evaluation can be sent
    public void updateSendButton()
    {
        // Example: one person rated 2 and no comment typed leads here, which shows s, hides m and
        // disables the send button o.
        if ( lowCourtesyEvaluations.size() != 0 && this.comment.length() <= 0 )
        {
            // 8 is View.GONE, so the views switch only when s is currently hidden this way;
            // repeated calls while s is visible change nothing.
            if ( (( TextView ) this.binding.s).getVisibility() == 8 )
            {
                (( TextView ) this.binding.s).setVisibility( View.VISIBLE );
                (( TextView ) this.binding.m).setVisibility( View.GONE );
                (( Button ) this.binding.o).setEnabled( false );
            }
        }
        else
        {
            (( TextView ) this.binding.s).setVisibility( View.GONE );
            (( TextView ) this.binding.m).setVisibility( View.VISIBLE );
            (( Button ) this.binding.o).setEnabled( true );
        }
    }

    // region ========== INTERFACES ==========
    // region EvaluationRateListener

    @Override
    public void onRateUpdated(EvaluationRate evaluationRate)
    {
        // Every evaluation on every stop is checked, so someone who appears on several stops under
        // the same reservation id is updated on each of them.
        Iterator it = this.stops.iterator();
        while ( it.hasNext() )
        {
            Iterator it1 = (( EvaluationStop ) it.next()).evaluations.iterator();

            while ( it1.hasNext() )
            {
                UserToEvaluate evaluateeOnStop = ( UserToEvaluate ) it1.next();

                if ( evaluateeOnStop.geReservationId().equals( evaluationRate.getReservationId() ) )
                {
                    int value = ( int ) evaluationRate.getValue();

                    evaluateeOnStop.setCourtesy( value );
                    // Only 1 and 2 count as low. A value of 0 or of 3 and above takes the person
                    // off the low list, and removing someone who is not listed has no effect.
                    if ( value < 3 && value > 0 )
                    {
                        // The contains check keeps the list free of duplicates, so one removal
                        // fully clears a person.
                        if ( !this.lowCourtesyEvaluations.contains( evaluateeOnStop ) )
                            this.lowCourtesyEvaluations.add( evaluateeOnStop );
                    }
                    else
                        this.lowCourtesyEvaluations.remove( evaluateeOnStop );

                    // Runs for every match, so the button state always reflects the latest rating.
                    this.updateSendButton();
                }
            }
        }
    }

    // endregion
    // endregion

    // region ========== TEMPLATE FUNCTIONS ==========

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching; the root is attached by the fragment framework once it is
        // returned.
        View rootView = inflater.inflate( R.layout.fragment_courtesy, container, false );

        // id always holds the view being looked up, so the exception below names the first one
        // missing.
        int id = R.id.button_send;
        Button button_send = ( Button ) ViewFinder.findChildViewById( rootView, R.id.button_send );

        if ( button_send != null )
        {
            id = R.id.button_skip;
            Button button_skip = ( Button ) ViewFinder.findChildViewById( rootView, R.id.button_skip );

            if ( button_skip != null )
            {
                id = R.id.edittext_comment;
                EditText edittext_comment = ( EditText ) ViewFinder.findChildViewById( rootView, R.id.edittext_comment );

                if ( edittext_comment != null )
                {
                    id = R.id.recyclerview;
                    RecyclerView recyclerview = ( RecyclerView ) ViewFinder.findChildViewById( rootView, R.id.recyclerview );

                    if ( recyclerview != null )
                    {
                        id = R.id.textview_comment;
                        TextView textview_comment = ( TextView ) ViewFinder.findChildViewById( rootView, R.id.textview_comment );

                        if ( textview_comment != null )
                        {
                            id = R.id.textview_rate_comment;
                            TextView textview_rate_comment = ( TextView ) ViewFinder.findChildViewById( rootView, R.id.textview_rate_comment );

                            if ( textview_rate_comment != null )
                            {
                                // Built only once every required view is found; the send, skip,
                                // comment, list, comment label and rating label views end up as o,
                                // p, q, r, m and s in binding.
                                this.binding = new SixViewBinding( (LinearLayout)rootView, (Object)button_send, (View)button_skip, (View)edittext_comment, (View)recyclerview, textview_comment, (View)textview_rate_comment, 13 );
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        // Reached as soon as any lookup above returns null.
        throw new NullPointerException( "Missing required view with ID: ".concat( rootView.getResources().getResourceName(id) ) );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Arguments replace trip and stops; with no arguments, trip stays null and stops stays
        // empty.
        Bundle arguments = getArguments();

        if ( arguments != null )
        {
            this.trip = ( ApiEvaluationTripRide ) Parcels.unwrap( arguments.getParcelable( "EXTRA_TRIP" ) );
            this.stops = ( List ) Parcels.unwrap( arguments.getParcelable( "EXTRA_STOPS" ) );
        }

        // With no trip or evaluation info, no adapter is set, but the comment watcher and both
        // buttons are still wired.
        if ( this.trip != null && this.trip.getEvaluationInfo() != null )
        {
            MultiTypeAdapter adapter = new MultiTypeAdapter( 5 );
            // The adapter gets the fragment itself as data and the filtered stops as auxiliary.
            adapter.data = this;

            ArrayList updatedEvaluations = new ArrayList();

            for ( EvaluationStop stop : (List<EvaluationStop>)this.stops )
            {
                UserToEvaluate driver = null;

                // Finds the stop's driver entry (the last one if there are several) and lists the
                // stop once if anyone on it can be evaluated and the driver was not absent.
                for ( int i = 0; i < stop.evaluations.size(); i++ )
                {
                    if ( stop.evaluations.get(i).isDriver() )
                        driver = stop.evaluations.get(i);

                    if ( stop.evaluations.get(i).isEvaluable() && !stop.driverPunctuality.equals( PunctualityType.ABSENT ) && !updatedEvaluations.contains( stop ) )
                        updatedEvaluations.add( stop );
                }
                // The driver is removed only after the index loop so the removal does not shift
                // the indices being read.
                if ( driver != null )
                    stop.evaluations.remove( driver );

                // A stop whose driver was absent keeps no one to rate. These edits change the
                // stops in place, so the send button later submits the trimmed lists.
                if (stop.driverPunctuality.equals( PunctualityType.ABSENT))
                    stop.evaluations.clear();
            }
            adapter.auxiliary = updatedEvaluations;
            adapter.notifyDataSetChanged();

            (( RecyclerView ) this.binding.r).setLayoutManager( new LinearLayoutManager( this.getContext() ) );
            (( RecyclerView ) this.binding.r).setAdapter( adapter );
        }

        (( EditText ) this.binding.q).addTextChangedListener( new FormTextWatcher(this, 12) );
        (( Button ) this.binding.o).setOnClickListener( new CourtesyClickListener(this, 0) );
        (( Button ) this.binding.p).setOnClickListener( new CourtesyClickListener(this, 1) );
    }

    /**
     * binding is cleared with the view; updateSendButton dereferences it, so it relies on the view
     * still existing.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        this.binding = null;
    }

    // endregion
}
