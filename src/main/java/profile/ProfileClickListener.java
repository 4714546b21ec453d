/*
 * Handles taps on the five profile buttons, each listener carrying the index that
 * ProfileFragment.onViewCreated gave it. Indices 0 to 3 first make their own button unclickable
 * and then open a screen; ProfileFragment.onResume makes the buttons clickable again on return,
 * which blocks double launches in between. Index 2 opens settings for a result, and
 * ProfileFragment.onActivityResult reloads the data when that request code comes back. Any other
 * index logs out by clearing the session and restarting MainActivity in a fresh task.
 */
package profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.profile.settings.SettingsActivity;
import com.torretra.android.controller.home.pager.profile.statistics.StatisticsActivity;
import com.torretra.android.controller.home.support.SupportActivity;

import org.parceler.Parcels;

import app.listeners.HasMainNav;

import app.session.SessionManager;

/**
 * Used for the member buttons of the ProfileFragment
 */

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * The index determines which button this was bound to
     */
    public final int index;

    /**
     * The parent ProfileFragment
     */
    public final ProfileFragment fragment;

    /**
     * Creates an element of this callback
     *
     * @param profileFragment The parent fragment
     * @param i               The bound index of the calling button
     */
    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        index = i;
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index mapping: 0 statistics, 1 cash-ins, 2 settings, 3 support, and anything else (4 in
        // onViewCreated) logout.
        switch (index) {
            case 0: {
                fragment.binding.statistics.setClickable(false);
                Intent intent = new Intent(
                        fragment.getContext(),
                        StatisticsActivity.class
                );
                // bindProfile runs in onCreateView before any click can happen and replaces a null
                // display with an empty AEContentDisplay, so this wraps a non-null object.
                intent.putExtra(
                        "EXTRA_CONTENT_DISPLAY",
                        Parcels.wrap(fragment.profileDisplay)
                );
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                fragment.binding.cashIns.setClickable(false);
                // The URL comes from a string resource and is opened with a VIEW intent, so
                // another app on the device handles it.
                fragment.startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(fragment.getString(R.string.cash_ins_url))
                ));
                break;
            }
            case 2: {
                fragment.binding.settings.setClickable(false);
                Intent intent = new Intent(
                        fragment.getContext(),
                        SettingsActivity.class
                );
                intent.putExtra(
                        "EXTRA_SETTINGS_ATTRIBUTES",
                        Parcels.wrap(fragment.settings)
                );
                intent.putExtra(
                        "EXTRA_CONTENT_DISPLAY",
                        Parcels.wrap(fragment.settingsDisplay)
                );
                // Request code 40 must match the value checked in
                // ProfileFragment.onActivityResult; otherwise returning from settings would not
                // reload the data.
                fragment.startActivityForResult(
                        intent,
                        40
                );
                break;
            }
            case 3: {
                fragment.binding.support.setClickable(false);
                fragment.startActivity(new Intent(
                        fragment.getContext(),
                        SupportActivity.class
                ));
                break;
            }
            default: {
                try {
                    // A non-MainActivity host throws ClassCastException, caught below so the tap
                    // does nothing; a null activity passes the cast and is handled by the check
                    // that follows.
                    MainActivity mainActivity = (MainActivity) (HasMainNav) fragment.getActivity();
                    // No activity attached: nothing to restart
                    if (mainActivity == null) {
                        break;
                    }
                    // The session is cleared before the restart so the new MainActivity starts
                    // without it.
                    SessionManager.clearSession();
                    Intent intent = new Intent(
                            mainActivity,
                            MainActivity.class
                    );
                    // NEW_TASK together with CLEAR_TASK finishes the existing task, so Back cannot
                    // return to this profile screen after logout.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                    mainActivity.startActivity(intent);
                } catch (NullPointerException unused) {
                } catch (ClassCastException unused2) {
                }
                break;
            }
        }
    }
}
