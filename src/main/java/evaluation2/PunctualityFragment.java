/*
 * Shows the punctuality step. onCreateView binds the next button, skip button and list from
 * fragment_punctuality, or throws naming the first missing view. onViewCreated loads trip and
 * stops from the arguments and lists the stops together with the trip's punctuality options. Next
 * and skip get PunctualityClickListener actions 0 and 1, which read activity and stops from this
 * fragment. binding is set only between onCreateView and onDestroyView.
 */
package evaluation2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.decision.DecisionNode;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.model.api.trip.ApiEvaluationTripRide;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import binding.MainBinding;
import views.ViewFinder;

public class PunctualityFragment extends DecisionNode
{
    public EvaluationRideActivity activity;
    public ApiEvaluationTripRide trip;
    public MainBinding binding;
    /**
     * Raw list of EvaluationStop; it stays empty when no arguments are given.
     */
    public List stops = new ArrayList();

    // region ========== TEMPLATE FUNCTIONS ==========

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate( R.layout.fragment_punctuality, container, false );
        // id tracks the view being looked up so the exception can name the first missing one.
        int id = R.id.button_next;
        Button button_next = ( Button ) ViewFinder.findChildViewById( rootView, R.id.button_next );

        if ( button_next != null )
        {
            id = R.id.button_skip;
            Button button_skip = ( Button ) ViewFinder.findChildViewById( rootView, R.id.button_skip );

            if ( button_skip != null )
            {
                id = R.id.recyclerview;
                RecyclerView recyclerview = ( RecyclerView ) ViewFinder.findChildViewById( rootView, R.id.recyclerview );

                if ( recyclerview != null )
                {
                    this.binding = new MainBinding( (NestedScrollView)rootView, button_next, button_skip, recyclerview, 19 );

                    return rootView;
                }
            }
        }

        // Reached when any of the three lookups returns null.
        throw new NullPointerException( "Missing required view with ID: ".concat( rootView.getResources().getResourceName(id) ) );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();

        if ( arguments != null )
        {
            this.trip = ( ApiEvaluationTripRide ) Parcels.unwrap( arguments.getParcelable( "EXTRA_TRIP" ) );
            this.stops = ( List ) Parcels.unwrap( arguments.getParcelable( "EXTRA_STOPS" ) );
        }

        // With no trip or evaluation info, no adapter is set, but both buttons are still wired, so
        // next passes on the stops as received.
        if ( this.trip != null && this.trip.getEvaluationInfo() != null )
        {
            MultiTypeAdapter adapter = new MultiTypeAdapter( 6 );
            // The adapter holds the same list object as stops, so any edits made through the
            // adapter are the ones the next button reads.
            adapter.data = this.stops;
            adapter.auxiliary = this.trip.getEvaluationInfo().getPunctualityOptions();
            adapter.notifyDataSetChanged();

            (( RecyclerView ) this.binding.thirdView).setLayoutManager( new LinearLayoutManager( this.getContext() ) );
            (( RecyclerView ) this.binding.thirdView).setAdapter( adapter );
        }

        (( Button ) this.binding.firstView).setOnClickListener( new PunctualityClickListener(this, 0) );
        (( Button ) this.binding.secondView).setOnClickListener( new PunctualityClickListener(this, 1) );
    }

    /**
     * binding is cleared with the view; onViewCreated must run again after onCreateView before it
     * is used.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        this.binding = null;
    }

    // endregion
}
