/*
 * Shows the did-not-carpool step. onCreateView binds the next button, comment field and
 * description from fragment_did_not_carpool, or throws naming the first missing view.
 * onViewCreated sets the description from the EXTRA_TITLE argument, attaches the shared comment
 * watcher to the field and a click dispatcher to the button. binding is set only between
 * onCreateView and onDestroyView.
 */
package evaluation2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickDispatcher;
import app.decision.DecisionNode;

import com.torretra.android.R;

import binding.MainBinding;
import views.ViewFinder;

public class DidNotCarpoolFragment extends DecisionNode
{
    public DidNotCarpoolListener callback;
    public MainBinding binding;

    /**
     * Created together with the fragment and attached to the comment field each time the view is
     * created.
     */
    public final FormTextWatcher commentWatcher = new FormTextWatcher(this, 13);

    // region ========== TEMPLATE FUNCTIONS ==========

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate( R.layout.fragment_did_not_carpool, container, false );

        // id tracks the view being looked up so the exception can name the first missing one.
        int id = R.id.button_next;
        Button button = ( Button ) ViewFinder.findChildViewById( rootView, R.id.button_next );

        if ( button != null )
        {
            id = R.id.edittext_comment;
            EditText editText = ( EditText ) ViewFinder.findChildViewById( rootView, R.id.edittext_comment );

            if ( editText != null )
            {
                id = R.id.textview_description;
                TextView textview_description = ( TextView ) ViewFinder.findChildViewById( rootView, R.id.textview_description );

                if ( textview_description != null )
                {
                    this.binding = new MainBinding( (ConstraintLayout)rootView, button, editText, textview_description, 17 );

                    return rootView;
                }
            }
        }

        // Reached when any of the three lookups returns null.
        throw new NullPointerException( "Missing required view with ID: ".concat( rootView.getResources().getResourceName(id) ) );
    }

    /**
     * Without arguments the description is set to empty. firstView, secondView and thirdView are
     * the button, the comment field and the description, in the order given to MainBinding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        (( TextView ) this.binding.thirdView).setText( getArguments() != null ? getArguments().getString("EXTRA_TITLE") : "" );
        (( EditText ) this.binding.secondView).addTextChangedListener( this.commentWatcher );
        (( Button ) this.binding.firstView).setOnClickListener( new ClickDispatcher(this, 27) );
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        this.binding = null;
    }

    // endregion
}
