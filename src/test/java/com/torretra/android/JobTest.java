package com.torretra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.network.SettingsApiHolder;
import app.session.SessionManager;

import backend.BackendServer;

import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.model.api.login.ApiLogin;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the job tests: the backend stand-in on a free port, the app's API holder pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        pointApiAt("http://localhost:" + BackendServer.port() + "/");
    }

    @After
    public void stopBackend() throws InterruptedException {
        // The replies still on their way reach their screens in this test, not in the next one
        awaitReplies();
        BackendServer.stop();
        SettingsApiHolder.instance = null;
    }

    /** Lets the app's calls on their way end, and their replies reach their screens. */
    public static void awaitReplies() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) SettingsApiHolder.getInstance().secondary).dispatcher();
        for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pointApiAt(String url) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.api_url ? url : super.getString(id);
            }
        };
        SettingsApiHolder.instance = new SettingsApiHolder(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
    }

    /** Runs the main looper while background work (network, images) goes on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Saves the tokens of a log in, as LoginFragment does. */
    public static void logIn(String email, String password) throws Exception {
        SessionManager.saveLogin(SettingsApiHolder.getApi().loginWithCredentials(new ApiLogin(email, password)).execute().body());
    }

    /** The main screen of a logged-in user, its data loaded (no overlay left). */
    public static MainActivity loggedInMain(String email, String password) throws Exception {
        logIn(email, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> overlay(main) == null);
        return main;
    }

    /** The overlay of the main screen (Welcome, or the session check), if any. */
    public static Fragment overlay(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_base_login_activity_login_container);
    }

    /** Starts the activity that {@code from} started last, which must be of class {@code cls}. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the result of a finished {@code child} to {@code parent}, as the system does. */
    public static void returnResult(Activity parent, Activity child) {
        assertTrue("not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the login screen and presses its connect button. */
    public static void connect(Activity login, String email, String password) {
        type(login, R.id.edittext_login_fragment_username, email);
        type(login, R.id.edittext_login_fragment_password, password);
        login.findViewById(R.id.button_login_fragment_connect).performClick();
    }
}
