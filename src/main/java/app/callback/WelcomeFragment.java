/*
 * Shows the entry screen with connect and register buttons. onCreateView checks the three required
 * views and builds the binding, and onViewCreated attaches a NavigationClickListener to each
 * button. Those listeners start login or registration for a result through this fragment. A
 * successful result with the matching request code is passed to the hosting activity's onLoggedIn.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import com.torretra.android.R;
import layouts.MainBinding;
import views.ViewFinder;

public class WelcomeFragment extends BaseFragment {
    /**
     * Must equal the request code NavigationClickListener uses (1), or successful logins and
     * registrations would be ignored.
     */
    private static final int MAIN_REQUEST = 1;
    public MainBinding binding;

    public static final int NO_REQUEST;

    static {
        NO_REQUEST = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // missingId tracks the view being looked up, so the exception names the first one missing.
        int missingId = R.id.button_welcome_fragment_connect;
        Button connectButton = (Button) ViewFinder.findChildViewById(view, R.id.button_welcome_fragment_connect);
        if (connectButton != null) {
            missingId = R.id.button_welcome_fragment_register;
            Button registerButton = (Button) ViewFinder.findChildViewById(view, R.id.button_welcome_fragment_register);
            if (registerButton != null) {
                missingId = R.id.textview_welcome_fragment_title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_welcome_fragment_title);
                if (titleView != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    binding = new MainBinding(layout, connectButton, registerButton, titleView, 20);
                    return layout;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    /**
     * Register is tagged 0 and connect 1, which NavigationClickListener maps to the registration
     * and login activities.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.registerButton).setOnClickListener(new NavigationClickListener(this, 0));
        ((Button) binding.connectButton).setOnClickListener(new NavigationClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAIN_REQUEST && resultCode == Activity.RESULT_OK) {
            // The hosting activity must implement RideHost; the null check skips the call when the
            // fragment is no longer attached.
            if (getActivity() != null)
                ((RideHost) getActivity()).onLoggedIn();
        }
    }
}
