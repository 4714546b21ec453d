/*
 * Drives the account screens the way a member would and checks both the views and
 * BackendServer.state. Tests edit the rider's account object before a screen opens to put a gate
 * in place: a missing birthday and phone, an unverified phone, an older terms version, a forced
 * password change, warnings or alerts. The server reads the same object, so after the screens act
 * the tests assert on it again. Before each test logInRider fetches the account at index 1 and
 * logs in with its credentials, and finishedOk waits for a screen to finish and expects RESULT_OK.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ErrorDialog;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import app.network.SettingsApiHolder;

import backend.State.Account;
import backend.State.Phone;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.base.login.LoginActivity;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.filters.alert.AlertMessageActivity;
import com.torretra.android.controller.home.filters.midelin.MideLinActivity;
import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.filters.password.PasswordActivity;
import com.torretra.android.controller.home.filters.terms.TermsOfUseActivity;
import com.torretra.android.controller.home.filters.update.MandatoryUpdateActivity;
import com.torretra.android.controller.home.pager.profile.settings.SettingsActivity;
import com.torretra.android.controller.home.pager.profile.settings.verifyphone.VerifyPhoneActivity;
import com.torretra.android.controller.home.support.SupportActivity;
import com.torretra.android.controller.home.support.WebViewActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

import profile.ProfileFragment;

import settings.SettingsFragment;

/** The gate, profile, settings and support jobs, through the app's screens against the backend stand-in. */
public class AccountGatesTest extends JobTest {
    /**
     * The live account object from the server's state; the backend changes it as requests come in,
     * so the assertions on it follow what the server did.
     */
    private Account rider;

    @Before
    public void logInRider() throws Exception {
        rider = BackendServer.state.accounts.get(1);
        logIn("rider@example.com", "secret2");
    }

    /**
     * Builds an address on BackendServer's port, for pages that must be fetched from the local
     * server.
     */
    private static String url(String path) {
        return "http://localhost:" + BackendServer.port() + "/" + path;
    }

    private static void finishedOk(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A log in through the login screen sends the device's push token to the backend. */
    @Test
    public void logInSendsThePushToken() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        connect(login, "rider@example.com", "secret2");
        // The push token goes out in its own request after logging in, so the test waits until the
        // account's deviceId is set.
        waitFor(() -> rider.deviceId != null);
    }

    /** Missing info, from the gate that the main screen meets: birth date and phone, then a new number on the code screen, then its code. */
    @Test
    public void missingInfoThenANewNumberAndItsCode() throws Exception {
        // Clearing the birthday and every phone makes the main screen start MissingInfoActivity.
        rider.birthday = null;
        rider.phones.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MissingInfoActivity info = next(main, MissingInfoActivity.class);
        waitFor(() -> info.missingInfo != null);
        // Typed as day-month-year; the backend keeps year-month-day, so "05-03-1990" is checked
        // below as "1990-03-05".
        info.binding.birthdayField.setText("05-03-1990");
        ((EditText) info.binding.phoneNumberField).setText("418 555 0177");
        info.binding.submitButton.performClick();
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        PhoneValidationActivity validation = next(info, PhoneValidationActivity.class);
        assertEquals("1990-03-05", rider.birthday);

        // The retry screen takes a new number; after its confirmation dialog it finishes, and
        // returnResult hands its result back to the validation screen, which shows the number as
        // "(819) 555-0456".
        validation.binding.retryButton.performClick();
        PhoneValidationRetryActivity retry = next(validation, PhoneValidationRetryActivity.class);
        retry.binding.codeField.setText("819 555 0456");
        retry.binding.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(retry::isFinishing);
        returnResult(validation, retry);
        assertEquals("(819) 555-0456", validation.binding.phoneText.getText().toString());
        Phone phone = rider.phones.get(0);
        // The backend sets the phone's code once it sends one, so the test waits for it before
        // typing it in.
        waitFor(() -> phone.code != null);
        validation.binding.codeField.setText(String.valueOf(phone.code));
        validation.binding.submitButton.performClick();
        finishedOk(validation);
        assertTrue(phone.verified);
        // The validation screen's result goes back to the missing-info screen, which then finishes
        // OK in turn.
        returnResult(info, validation);
        finishedOk(info);
    }

    /** "Later" leaves the member on the main screen, whose trip list then passes the gates, until the next log-in. */
    @Test
    public void missingInfoPutOffUntilTheNextLogIn() throws Exception {
        rider.birthday = null;
        rider.phones.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MissingInfoActivity info = next(main, MissingInfoActivity.class);
        waitFor(() -> info.missingInfo != null);
        // This is the "Later" button: the screen finishes without filling anything in.
        info.findViewById(R.id.button_missing_info_activity_close).performClick();
        assertTrue(info.isFinishing());
        // Pausing and resuming makes the main screen check the trip list again; no new screen
        // starting shows the put-off is kept.
        controller.pause().resume();
        awaitReplies();
        assertNull(shadowOf(main).peekNextStartedActivity());

        // A new log-in drops the put-off, so a fresh main screen opens MissingInfoActivity again.
        logIn("rider@example.com", "secret2");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MissingInfoActivity.class);
    }

    @Test
    public void phoneGateValidatesTheUnverifiedPhone() throws Exception {
        Phone phone = rider.phones.get(0);
        // Only the verified flag changes, and the validation screen is opened directly, without
        // the main screen's gate.
        phone.verified = false;
        PhoneValidationActivity screen = Robolectric.buildActivity(PhoneValidationActivity.class).setup().get();
        waitFor(() -> phone.code != null);
        screen.binding.codeField.setText(String.valueOf(phone.code));
        screen.binding.submitButton.performClick();
        finishedOk(screen);
        assertTrue(phone.verified);
    }

    /** The trip list's error reply goes to the error dialog helper, which opens the gate's screen. */
    @Test
    public void tripListGateOpensItsScreen() throws Exception {
        // An unread alert makes the trip list answer with an error reply, which is parsed here the
        // way the callbacks receive it.
        rider.alerts.add("Read me.");
        Response<?> reply = SettingsApiHolder.getApi().getTripList().execute();
        AEBaseResponse body = new Gson().fromJson(reply.errorBody().string(), AEBaseResponse.class);
        Activity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        new ErrorDialog(reply, body).show(host, null);
        // ErrorDialog reacts to this reply by starting AlertMessageActivity with the alert's text
        // as an extra.
        Intent gate = shadowOf(host).getNextStartedActivity();
        assertEquals(AlertMessageActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("Read me.", gate.getStringExtra(AlertMessageActivity.EXTRA_MESSAGE));
    }

    @Test
    public void termsAccepted() throws Exception {
        // Version 0 makes the terms screen load its text; accepting raises it to 1, as checked
        // below.
        rider.termsVersion = 0;
        TermsOfUseActivity activity = Robolectric.buildActivity(TermsOfUseActivity.class).setup().get();
        // Confirm enabled plus message text shown means the load reply has arrived, so the click
        // below sends the acceptance.
        waitFor(() -> activity.binding.confirmButton.isEnabled() && activity.binding.messageText.length() > 0);
        activity.binding.confirmButton.performClick();
        finishedOk(activity);
        assertEquals(1, rider.termsVersion);
    }

    @Test
    public void mandatoryUpdateOpensTheStorePage() {
        MandatoryUpdateActivity activity = Robolectric.buildActivity(MandatoryUpdateActivity.class).setup().get();
        activity.findViewById(R.id.button_mandatory_update_activity).performClick();
        // The button starts a view intent for the app's store page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torretra.android", store.getDataString());
    }

    @Test
    public void forcedPasswordChange() throws Exception {
        rider.mustChangePassword = true;
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // The rules text comes from the backend, so the test waits for it before filling the
        // fields.
        waitFor(() -> ((TextView) activity.findViewById(R.id.textview_password_activity_rules)).length() > 0);
        ((EditText) activity.binding.currentPasswordInput).setText("newsecret");
        ((EditText) activity.binding.newPasswordInput).setText("newsecret");
        activity.binding.submitButton.performClick();
        finishedOk(activity);
        assertFalse(rider.mustChangePassword);
        assertEquals("newsecret", rider.password);
    }

    @Test
    public void userWarningsConfirmed() throws Exception {
        // A single warning, so the list must show exactly one row.
        JsonObject warning = new JsonObject();
        warning.addProperty("dateInfo", "2026-12-01");
        warning.addProperty("rideInfo", "Montréal - Québec");
        rider.warnings.add(warning);
        MideLinActivity activity = Robolectric.buildActivity(MideLinActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_midelin_activity);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The confirm button stays disabled until the checkbox is ticked.
        assertFalse(activity.binding.tertiary.isEnabled());
        ((CheckBox) activity.findViewById(R.id.checkbox_midelin_activity)).setChecked(true);
        activity.binding.tertiary.performClick();
        finishedOk(activity);
        assertTrue(rider.warnings.isEmpty());
    }

    /** Each alert is kept until read: acknowledging the first leaves the second for the gate. */
    @Test
    public void alertAcknowledged() throws Exception {
        // Two alerts; the screen is opened with the first one's text as its extra.
        rider.alerts.addAll(List.of("Your ride of Sunday was cancelled.", "Your ride of Monday was cancelled."));
        Intent intent = new Intent().putExtra(AlertMessageActivity.EXTRA_MESSAGE, rider.alerts.get(0));
        AlertMessageActivity activity = Robolectric.buildActivity(AlertMessageActivity.class, intent).setup().get();
        assertEquals("Your ride of Sunday was cancelled.", activity.binding.messageText.getText().toString());
        activity.binding.confirmButton.performClick();
        finishedOk(activity);
        // Only the shown alert is removed; the other stays in order for the next gate.
        assertEquals(List.of("Your ride of Monday was cancelled."), rider.alerts);
    }

    /** The profile tab of the logged-in rider, with the profile and settings loaded. */
    private static ProfileFragment profileTab() throws Exception {
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        ((AEViewPager) main.binding.viewPager).setCurrentItem(4);
        // The fragment exists only after the pager creates it, and both the profile and the
        // settings replies must have arrived.
        waitFor(() -> {
            ProfileFragment tab = (ProfileFragment) main.getPagerAdapter().getFragment(ProfileFragment.class, 4);
            return tab != null && tab.profileInfo != null && tab.settings != null;
        });
        return (ProfileFragment) main.getPagerAdapter().getFragment(ProfileFragment.class, 4);
    }

    private static SettingsFragment settingsFromProfileTab() throws Exception {
        ProfileFragment profile = profileTab();
        profile.binding.settings.performClick();
        SettingsActivity activity = next(profile.getActivity(), SettingsActivity.class);
        // The settings screen holds its fragment in this container, so it is found by the
        // container's id.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_settings_activity);
    }

    @Test
    public void profileTabShowsTheAccountAndOpensTheCashInsPage() throws Exception {
        ProfileFragment profile = profileTab();
        assertEquals("Rémi Rider", profile.binding.firstName.getText().toString());
        assertEquals("rider@example.com", profile.binding.email.getText().toString());
        // The letter avatar shows a single initial, here R.
        assertEquals("R", ((TextView) profile.binding.letterImage.binding.extra).getText().toString());
        profile.binding.cashIns.performClick();
        Uri page = shadowOf(profile.getActivity()).getNextStartedActivity().getData();
        assertEquals(profile.getString(R.string.cash_ins_url), page.toString());
        // The page's path is fetched from the local server; substring(1) drops its leading slash
        // because url already adds one.
        assertEquals(200, ((HttpURLConnection) new URL(url(page.getPath().substring(1))).openConnection()).getResponseCode());
    }

    @Test
    public void settingsShowTheirLabelsAndSaveAChange() throws Exception {
        SettingsFragment fragment = settingsFromProfileTab();
        SwitchPreference age = fragment.findPreference(fragment.getString(R.string.settings_key_switch_public_info_age));
        assertEquals("Show my age", age.getTitle().toString());
        assertFalse(age.isChecked());
        // A phone to verify, added meanwhile, comes with the saved settings and gets its category
        addPhone();
        age.performClick();
        waitFor(() -> rider.settings.has("showAge"));
        assertTrue(rider.settings.get("showAge").getAsBoolean());
        // The phone verification category appears only once that reply has been applied.
        waitFor(() -> fragment.findPreference(fragment.getString(R.string.settings_key_category_phone_verification)) != null);
    }

    private Phone addPhone() {
        JsonObject number = new JsonObject();
        number.addProperty("countryId", 1);
        number.addProperty("phoneNumber", "4185550199");
        number.addProperty("phoneType", "mobile");
        return BackendServer.state.addPhone(rider, number);
    }

    @Test
    public void phoneVerifiedFromSettings() throws Exception {
        Phone phone = addPhone();
        SettingsFragment fragment = settingsFromProfileTab();
        ((PreferenceCategory) fragment.findPreference(fragment.getString(R.string.settings_key_category_phone_verification))).getPreference(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        VerifyPhoneActivity activity = next(fragment.getActivity(), VerifyPhoneActivity.class);
        // Waits for the backend's code and for the send progress bar to leave VISIBLE, whose
        // constant value is 0.
        waitFor(() -> phone.code != null && activity.findViewById(R.id.progressbar_verify_phone_activity_send).getVisibility() != 0);
        ((EditText) activity.binding.quaternary).setText(String.valueOf(phone.code));
        activity.findViewById(R.id.button_verify_phone_activity_validate).performClick();
        waitFor(activity::isFinishing);
        assertTrue(phone.verified);
    }

    @Test
    public void supportOpensTheTermsPage() throws Exception {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        support.findViewById(R.id.button_support_activity_terms).performClick();
        Intent page = shadowOf(support).getNextStartedActivity();
        // The terms address is the api_url resource followed by "help/terms"; the extra is then
        // swapped for the local server's address before the web screen opens.
        assertEquals(support.getString(R.string.api_url) + "help/terms", page.getStringExtra("EXTRA_URL"));
        page.putExtra("EXTRA_URL", url("help/terms"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The page is put in with loadDataWithBaseURL, so the test reads its HTML from the
        // shadow's last call.
        waitFor(() -> shadowOf((android.webkit.WebView) activity.binding.extra).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) activity.binding.extra).getLastLoadDataWithBaseURL().data.contains("Terms of use"));
    }
}
