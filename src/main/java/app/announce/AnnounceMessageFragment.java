/*
 * Shows one text box for a passenger message, with a save button, inside the announce flow.
 * onCreateView inflates the layout, stops at once if either view is missing, builds the binding,
 * sets the toolbar title and pre-fills the text from trip or announce. For that pre-fill to
 * happen, trip and announce must be assigned before the view is created. onViewCreated then
 * attaches a ClickDispatcher to the button, and isValid reads the same binding, which exists only
 * between onCreateView and onDestroyView.
 */
package app.announce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.binding.PassengerMessageBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.trip.ApiTripRide;

import app.announce3.AnnounceFragment;
import app.callback.ClickDispatcher;
import views.ViewFinder;

public class AnnounceMessageFragment extends AnnounceFragment {

    public PassengerMessageBinding binding;
    public ApiAnnounce announce;
    public ApiTripRide trip;
    public ToolbarSaveHost saveHost;

    @Override
    public boolean isValid() {
        // Text made only of whitespace counts as empty: "  " trims to length 0, so the form is
        // invalid.
        return ((EditText) binding.n).getText().toString().trim().length() > 0;
    }

    @Override
    public void setInputEnabled(final boolean enabled) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_announce_passenger_message, container, false);

        // missingId always holds the view about to be looked up, so a null lookup makes the
        // exception below report that view's resource name. A missing edit text is reported before
        // the save button is even searched for.
        int missingId = R.id.announce_passenger_message_edit_text;
        EditText messageEditText = (EditText) ViewFinder.findChildView(root, R.id.announce_passenger_message_edit_text);
        if (messageEditText != null) {
            missingId = R.id.announce_passenger_message_save_button;
            Button saveButton = (Button) ViewFinder.findChildView(root, R.id.announce_passenger_message_save_button);
            if (saveButton != null) {
                binding = new PassengerMessageBinding((LinearLayout) root, messageEditText, saveButton);

                setToolbarTitle(getString(R.string.announce_message_title));

                if (null != trip && trip.getMessage() != null) {
                    ((EditText) binding.n).setText(trip.getMessage());
                }
                // This check runs after the trip check, so when both carry a message, the announce
                // message replaces the trip message in the box.
                if (null != announce && announce.getMessage() != null) {
                    ((EditText) binding.n).setText(announce.getMessage());
                }
                return binding.root;
            }
        }
        // Reached only when one of the two lookups returned null; the layout cannot be used
        // without both views.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released. Any later call that reads
        // binding, such as isValid, needs a new onCreateView first.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.o).setOnClickListener(new ClickDispatcher(this,16));
    }
}
