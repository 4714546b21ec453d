/*
 * Drives the start and account flows end to end under Robolectric: the launcher splash,
 * registration, login with good, empty and wrong input, password reset, token refresh and log out.
 * Each test builds activities itself and clicks their views. It uses JobTest's waitFor to run the
 * main looper while replies from the backend arrive. Activities started by another one are
 * followed with next, and results are handed back by hand through the shadow's receiveResult.
 */
package com.torretra.android.controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.base.login.LoginActivity;
import com.torretra.android.controller.base.login.RegisterActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.responses.ApiLoginResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import announce.datetime.AnnounceStartFragment;

import app.callback.WelcomeFragment;
import app.prisarel.PrisaRelFragment;
import app.network.SettingsApiHolder;
import app.session.SessionManager;

/** The start's jobs, from the launcher, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest extends JobTest {

    @Test
    public void launchReachesTheMainScreenWithWelcome() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so next can still take it below with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        waitFor(() -> overlay(main) instanceof WelcomeFragment);
        // The tab layout and the pager adapter must agree on five pages; index 4 is where the
        // log-out test finds the profile's log-out button.
        assertEquals(5, ((TabLayout) main.binding.tabLayout).getTabCount());
        assertEquals(5, ((AEViewPager) main.binding.viewPager).getAdapter().getCount());
        // the first screens' own calls of a logged-out user get empty lists: Welcome shows alone, with no error dialog
        AnnounceStartFragment announce = (AnnounceStartFragment) main.getPagerAdapter().getFragment(AnnounceStartFragment.class, 2);
        PrisaRelFragment trips = (PrisaRelFragment) main.getPagerAdapter().getFragment(PrisaRelFragment.class, 0);
        // Waits for the announce and trips fragments' own replies and for trips.creditsCall to be
        // cleared. This way the dialog check below runs only after the calls that could raise an
        // error dialog are done.
        waitFor(() -> announce.response != null && trips.listResponse != null && trips.creditsCall == null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        // No session is saved before this main screen is built, and the wait below requires the
        // Welcome overlay.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> overlay(main) instanceof WelcomeFragment);
        main.findViewById(R.id.button_welcome_fragment_register).performClick();
        RegisterActivity register = next(main, RegisterActivity.class);
        type(register, R.id.edittext_register_fragment_firstname, "Ana");
        type(register, R.id.edittext_register_fragment_lastname, "Roy");
        type(register, R.id.edittext_register_fragment_email, "ana@example.com");
        ((AEViewTextViewClear) register.findViewById(R.id.textview_register_fragment_city)).setText("Montreal");
        type(register, R.id.edittext_register_fragment_password, "secret3");
        type(register, R.id.edittext_register_fragment_password_confirmation, "secret3");
        Button next = register.findViewById(R.id.button_register_fragment_next);
        // With every field filled, the next button still stays off until the conditions box is
        // ticked.
        assertFalse(next.isEnabled());
        register.findViewById(R.id.appcompatcheckbox_register_fragment_conditions).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        // The photo step appears only after the register request returns, and by then the session
        // is saved, as the next assertion checks.
        waitFor(() -> register.findViewById(R.id.button_register_photo_submit) != null);
        assertTrue(SessionManager.hasSession());
        register.findViewById(R.id.button_register_photo_submit).performClick();
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Register's result reaches main only by hand, using the intent that main started for
        // result; the wait then needs main's overlay to go away.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> overlay(main) == null);
        // Fetching the profile through the API confirms that the saved tokens belong to the newly
        // registered account.
        assertEquals("ana@example.com", SettingsApiHolder.getApi().getProfile().execute().body().getApiNestedObjectAttributes().getEmailAddress());
    }

    @Test
    public void logInSavesTheTokensAndLoadsTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> overlay(main) instanceof WelcomeFragment);
        main.findViewById(R.id.button_welcome_fragment_connect).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        connect(login, "rider@example.com", "secret2");
        // The login finishes only after the backend's reply, so its end is awaited rather than
        // checked right after the click.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SessionManager.hasSession());

        // As in the register test, the result is delivered to main by hand before the overlay is
        // expected to clear.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> overlay(main) == null);
    }

    @Test
    public void logInMarksAnEmptyFieldAndSendsNothing() throws Exception {
        // LoginActivity is built directly, and the connect button is never pressed in this test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.edittext_login_fragment_password);
        // Focus goes to the password and then away from it, so the field loses focus while still
        // empty; the colour check below depends on that order.
        password.requestFocus();
        type(login, R.id.edittext_login_fragment_username, "rider@example.com");
        login.findViewById(R.id.edittext_login_fragment_username).requestFocus();
        // the password left empty is marked, and the connect button stays off
        assertEquals(0xFFFFEBEE, ((GradientDrawable) password.getBackground()).getColor().getDefaultColor());
        assertFalse(login.findViewById(R.id.button_login_fragment_connect).isEnabled());
        type(login, R.id.edittext_login_fragment_password, "secret2");
        // Filling the password is enough to turn the button back on, with no focus change.
        assertTrue(login.findViewById(R.id.button_login_fragment_connect).isEnabled());
    }

    @Test
    public void logInWithAWrongPasswordShowsTheError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The backend refuses this pair, so the login screen stays open and no session is saved.
        connect(login, "rider@example.com", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The e-mail or the password is wrong.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.hasSession());
        // OK on the dialog turns the log-in button back on, for the fixed password
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper tasks from the dialog click before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.button_login_fragment_connect).isEnabled());
    }

    @Test
    public void forgotPasswordShowsTheSentDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textview_login_fragment_forgot_password).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edittext_forgot_password_email, "rider@example.com");
        forgot.findViewById(R.id.button_forgot_password_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing OK on the sent dialog, then running the looper, lets the dialog's handler
        // finish the forgot-password screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    /**
     * Saves any token pair by parsing a login response JSON through Gson, so a test can start with
     * tokens the backend never issued.
     */
    private static void saveSession(String accessToken, String refreshToken) {
        SessionManager.saveLogin(new Gson().fromJson("{\"expires_in\":60,\"access_token\":\"" + accessToken
                + "\",\"refresh_token\":\"" + refreshToken + "\"}", ApiLoginResponse.class));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnce() throws Exception {
        // A real login supplies a refresh token the backend accepts; only the access token is
        // swapped for one it does not know.
        ApiLoginResponse tokens = SettingsApiHolder.getApi().loginWithCredentials(new ApiLogin("rider@example.com", "secret2")).execute().body();
        saveSession("expired", tokens.getRefreshToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> overlay(main) == null);
        // Both stored values must differ from those saved above, which shows that a refresh ran
        // and its new tokens were stored.
        assertNotEquals("expired", SessionManager.getString("IDsiF2G6Y9C5UkkvfAN"));
        assertNotEquals(tokens.getRefreshToken(), SessionManager.getString("C1qYtMnbtzbWrz8WGpS"));
    }

    @Test
    public void aRefusedRefreshShowsWelcome() throws Exception {
        // Neither token is known to the backend, so the refresh is refused and the session is
        // expected to be cleared.
        saveSession("expired", "unknown");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> overlay(main) instanceof WelcomeFragment);
        assertFalse(SessionManager.hasSession());
    }

    @Test
    public void logOutFromTheProfileTabShowsWelcome() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        ((AEViewPager) main.binding.viewPager).setCurrentItem(4);
        // The profile page's views exist only once the pager has created that page, hence the wait
        // after switching to it.
        waitFor(() -> main.findViewById(R.id.aeviewbuttonsupport_profile_fragment_logout) != null);
        main.findViewById(R.id.aeviewbuttonsupport_profile_fragment_logout).performClick();
        assertFalse(SessionManager.hasSession());
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Masks the flags so only these two are compared, ignoring any others the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The restarted main screen is built from that intent, as the system would start it.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> overlay(fresh) instanceof WelcomeFragment);
        // the next account gets its own profile and settings, not the cached ones of the account that left
        logIn("rider@example.com", "secret2");
        // Profile and settings are fetched straight from the API after the new login, and both
        // must name the rider, not the driver who logged out.
        assertEquals("rider@example.com", SettingsApiHolder.getApi().getProfile().execute().body().getApiNestedObjectAttributes().getEmailAddress());
        assertEquals("rider@example.com", SettingsApiHolder.getApi().getSettings().execute().body().getApiNestedObjectAttributes().getEmail().getValue());
    }
}
