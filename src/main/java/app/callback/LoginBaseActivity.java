/*
 * Base activity that hides its content behind a login overlay until the stored session is
 * confirmed. On create it checks for a session, shows a verify screen and sends three requests
 * (trip list, profile, settings); their callbacks report through onRequestFinished.
 * pendingRequests counts the calls still outstanding, and sessionInvalid records any 401 reply or
 * lost session. When the count reaches zero, the overlay either changes to the welcome screen
 * after the session is cleared, or is removed after the main screen's tabs are reset and reloaded.
 * Subclass views go into a separate content container, and the stored calls are cancelled on
 * destroy.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.controller.view.AEViewSearchFilter;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.content.AEContentDisplay;

import app.base.BaseActivity;
import app.binding.CartBillBinding;
import app.cart.seats.CartFragment;
import app.listeners.MainTabSelectedListener;
import app.prisarel.PrisaRelFragment;
import app.network.SettingsApiHolder;
import announce.datetime.AnnounceStartFragment;
import profile.ProfileFragment;
import search.ui.SearchFragment;
import mainpager.MainPagerAdapter;
import layouts.MainBinding;
import app.session.SessionManager;

import java.util.ArrayList;

public abstract class LoginBaseActivity extends BaseActivity {

    public FrameLayout contentContainer;
    /**
     * Call handles are kept so onDestroy can cancel them. reservationCall and tripDetailCall are
     * overwritten by each per-trip request, so they hold only the latest one.
     */
    public Call tripListCall;
    public Call reservationCall;
    public Call tripDetailCall;
    public Call profileCall;
    public Call settingsCall;
    /**
     * Set to 3 by checkSessionAndLoad and raised by one for each per-trip detail request; each
     * finished request lowers it by one.
     */
    public int pendingRequests;
    /**
     * Once set, it stays true for the rest of the load round; it is reset only when
     * checkSessionAndLoad starts a new round.
     */
    public boolean sessionInvalid;

    /**
     * Called exactly once per finished request, whether it succeeded, failed or returned an error
     * body. Only the call that brings the count to zero acts on the result.
     */
    public static void onRequestFinished(LoginBaseActivity activity, Response call) {
        activity.pendingRequests--;
        // Reads as (401 reply) OR (no stored session). Network failures pass null, so they mark
        // the round invalid only if the session is already gone.
        if (call != null && call.code() == 401 || !SessionManager.hasSession()) {
            activity.sessionInvalid = true;
        }
        // Example: trip list returns two trips. The count goes 3 → 5 while the details are queued,
        // then 4 when the list itself reports. Profile, settings and the two details then bring it
        // to 0. Because the increments happen before the list reports, the count cannot reach zero
        // while details are still being added.
        if (activity.pendingRequests <= 0) {
            if (activity.sessionInvalid) {
                SessionManager.clearSession();
                activity.showLoginFragment(true);
            } else {
                // This branch requires the activity to be a MainActivity; any other subclass would
                // fail this cast.
                MainActivity mainActivity = (MainActivity) activity;
                MainBinding binding = mainActivity.binding;
                if (binding != null) {
                    // Detach the tab listener while switching back to the first page
                    AEViewPager listeners = (AEViewPager) binding.viewPager;
                    MainTabSelectedListener tabListener = mainActivity.tabListener;
                    if (listeners != null) {
                        listeners.removeOnPageChangeListener(tabListener);
                    }
                    ((AEViewPager) mainActivity.binding.viewPager).setCurrentItem(0);
                    mainActivity.getResources().getColor(R.color.ae_gray_light);
                    // The listener is added back only after the page reset and the tab refresh.
                    MainActivity.refreshTabs(mainActivity);
                    ((AEViewPager) mainActivity.binding.viewPager).addOnPageChangeListener(tabListener);
                }
                // Tabs are looked up by fragment class and position (0 trips, 1 search, 2
                // announces, 3 cart, 4 profile). Any lookup may return null and is checked before
                // use.
                MainPagerAdapter fragmentTabs = mainActivity.getFragmentHelper();
                if (fragmentTabs != null) {
                    PrisaRelFragment departFragment = (PrisaRelFragment) fragmentTabs.getFragment(PrisaRelFragment.class, 0);
                    SearchFragment searchFragment = (SearchFragment) fragmentTabs.getFragment(SearchFragment.class, 1);
                    // Clears the search inputs, the date label and the filters left over from the
                    // previous session.
                    if (searchFragment != null) {
                        CartBillBinding searchBinding = searchFragment.binding;
                        if (searchBinding != null) {
                            ((AEViewTextViewClear) searchBinding.primaryText).setText("");
                        }
                        CartBillBinding viewBinding = searchFragment.binding;
                        if (viewBinding != null) {
                            ((AEViewTextViewClear) viewBinding.secondaryText).setText("");
                        }
                        searchFragment.updateDateLabel("", null);
                        CartBillBinding filterBinding = searchFragment.binding;
                        if (filterBinding != null) {
                            ((AEViewSearchFilter) filterBinding.filterView).setCurrentFilters(null);
                        }
                    }
                    CartFragment cartFragment = (CartFragment) fragmentTabs.getFragment(CartFragment.class, 3);
                    if (cartFragment != null) {
                        cartFragment.showCart(null, new AEContentDisplay());
                    }
                    ProfileFragment profileFragment = (ProfileFragment) fragmentTabs.getFragment(ProfileFragment.class, 4);
                    if (profileFragment != null) {
                        profileFragment.bindProfile(null, null);
                    }
                    AnnounceStartFragment announceFragment = (AnnounceStartFragment) fragmentTabs.getFragment(AnnounceStartFragment.class, 2);
                    if (announceFragment != null) {
                        announceFragment.setSavedAnnounces(null);
                    }
                    // The flag is set first and cleared only if the cart fragment exists and its
                    // reload was started, so it stays true when the fragment is absent.
                    fragmentTabs.cartRefreshPending = true;
                    CartFragment cartFragment2 = (CartFragment) fragmentTabs.getFragment(CartFragment.class, 3);
                    if (cartFragment2 != null) {
                        cartFragment2.loadCart(null);
                        fragmentTabs.cartRefreshPending = false;
                    }
                    fragmentTabs.announceRefreshPending = true;
                    AnnounceStartFragment announceFragment2 = (AnnounceStartFragment) fragmentTabs.getFragment(AnnounceStartFragment.class, 2);
                    if (announceFragment2 != null) {
                        announceFragment2.loadSavedAnnounces();
                        fragmentTabs.announceRefreshPending = false;
                    }
                }
                // Removes the verify overlay and shows the loaded main content.
                mainActivity.showLoginFragment(false);
            }
        }
    }

    /**
     * true puts the welcome screen in the login container unless it is already there and the
     * container view exists; false removes whatever fragment the container holds.
     * commitAllowingStateLoss lets this run from network callbacks that arrive after the state is
     * saved, where a plain commit would throw.
     */
    public final void showLoginFragment(boolean show) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.framelayout_base_login_activity_login_container);
        if (show) {
            if (!(current instanceof WelcomeFragment)) {
                FrameLayout container = findViewById(R.id.framelayout_base_login_activity_login_container);
                if (container != null) {
                    tx.replace(R.id.framelayout_base_login_activity_login_container, new WelcomeFragment());
                    tx.commitAllowingStateLoss();
                }
            }
        } else {
            if (current != null) {
                tx.remove(current);
                tx.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Without a session, the method shows the welcome screen and sends no requests. Otherwise it
     * shows the verify screen (unless already shown) and starts a new load round.
     */
    public final void checkSessionAndLoad() {
        if (!SessionManager.hasSession()) {
            showLoginFragment(true);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.framelayout_base_login_activity_login_container);
        if (!(current instanceof VerifyLoginFragment)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction tx = fm.beginTransaction();
            tx.replace(R.id.framelayout_base_login_activity_login_container, new VerifyLoginFragment());
            tx.commitAllowingStateLoss();
        }
        // The count matches the three calls below and is set before any of them is enqueued. The
        // trip list uses kind 0, which can add detail requests; profile and settings use kind 1,
        // which only reports completion.
        pendingRequests = 3;
        sessionInvalid = false;
        tripListCall = SettingsApiHolder.getApi().getTripList();
        tripListCall.enqueue(new TripLoadCallback(this, 0));
        TripLoadCallback profileCallback = new TripLoadCallback(this, 1);
        profileCall = SettingsApiHolder.getApi().getProfile();
        profileCall.enqueue(profileCallback);
        TripLoadCallback settingsCallback = new TripLoadCallback(this, 1);
        settingsCall = SettingsApiHolder.getApi().getSettings();
        settingsCall.enqueue(settingsCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout-id overload is used so the base layout goes in directly; the View override
        // below would otherwise send it to a container that does not exist yet.
        super.setContentView(R.layout.activity_base_login);
        contentContainer = findViewById(R.id.framelayout_base_login_activity_content_container);
        checkSessionAndLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tripListCall != null) {
            tripListCall.cancel();
        }
        if (reservationCall != null) {
            reservationCall.cancel();
        }
        if (tripDetailCall != null) {
            tripDetailCall.cancel();
        }
        if (profileCall != null) {
            profileCall.cancel();
        }
        if (settingsCall != null) {
            settingsCall.cancel();
        }
    }

    @Override
    public void setContentView(View view) {
        // Before onCreate finds contentContainer it is null and the view is set normally;
        // afterwards subclass views are added inside that container, leaving the login container
        // separate.
        ViewGroup container = contentContainer;
        if (container == null) {
            super.setContentView(view);
        } else {
            container.addView(view);
        }
    }

}
