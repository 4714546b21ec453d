package com.torretra.android.controller.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.torretra.android.R;
import com.torretra.android.controller.base.login.AskFingerprintConfigurationActivity;
import com.torretra.android.controller.view.AEViewPager;

import app.callback.LoginBaseActivity;
import app.callback.RideHost;
import app.listeners.GlobalLayoutListener;
import app.listeners.HasMainNav;
import app.listeners.MainTabSelectedListener;
import app.session.SessionManager;
import app.transport.BiometricCipher;
import layouts.MainBinding;
import mainpager.MainPagerAdapter;

/**
 * The main screen: five tabs in a pager under the session gate of LoginBaseActivity.
 */
public class MainActivity extends LoginBaseActivity implements RideHost, HasMainNav {
    private static final int[] TAB_TITLES = {R.string.tab_prisarel, R.string.tab_search, R.string.tab_announce, R.string.tab_cart, R.string.tab_profile};

    public MainBinding binding;
    /** The same binding, under the name the trips tab reads. */
    public MainBinding mainBinding;
    public MainPagerAdapter pagerAdapter;
    public MainTabSelectedListener tabListener;
    /** Set by a tab that moves the pager itself. */
    public boolean pageSetByCode;
    /** The action a tab asked for when it sent the user to another tab. */
    public String pendingTabAction;
    /** Read and reset when the trips tab is selected. */
    public boolean reloadHomeOnSelect;
    /** The cart to load when the cart tab is selected next. */
    public String pendingCartId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, contentContainer, false);
        TabLayout tabLayout = root.findViewById(R.id.tablayout_main_activity);
        AEViewPager viewPager = root.findViewById(R.id.viewpager_main_activity);
        binding = new MainBinding(root, root, tabLayout, viewPager, 0);
        mainBinding = binding;
        setContentView(root);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(MainPagerAdapter.PAGE_COUNT - 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.tab_main, tabLayout, false);
            ((TextView) tab.findViewById(R.id.textview_tab_title)).setText(TAB_TITLES[i]);
            tabLayout.getTabAt(i).setCustomView(tab);
        }
        tabListener = new MainTabSelectedListener(this);
        viewPager.addOnPageChangeListener(tabListener);
        refreshTabs(this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, new Rect(),
                (int) (150 * getResources().getDisplayMetrics().density)));
    }

    /** Colours the title of the selected tab, and greys the others. */
    public static void refreshTabs(MainActivity activity) {
        if (activity.binding == null) {
            return;
        }
        TabLayout tabLayout = (TabLayout) activity.binding.tabLayout;
        int selected = ((AEViewPager) activity.binding.viewPager).getCurrentItem();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = tabLayout.getTabAt(i).getCustomView();
            if (tab != null) {
                ((TextView) tab.findViewById(R.id.textview_tab_title)).setTextColor(ContextCompat.getColor(activity,
                        i == selected ? R.color.ae_blue : R.color.ae_text_hint));
            }
        }
    }

    public MainPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public MainPagerAdapter getFragmentHelper() {
        return pagerAdapter;
    }

    /** A page change hides the keyboard that the previous page may have left open. */
    public void onTabChanged() {
        hideKeyboard();
    }

    /**
     * A cart that the search screens hand back (RESULT_CART) is shown in the cart tab.
     */
    public void handleSearchResult(Intent data) {
        if (binding != null) {
            ((AEViewPager) binding.viewPager).setCurrentItem(3);
        }
    }

    /**
     * An announce ended on its way (given up, or published): the announce tab stays, its form emptied
     * as when the tab is selected; the trips tab reloads when it is selected next.
     */
    public void onAnnounceSearchCancelled() {
        reloadHomeOnSelect = true;
        if (binding != null) {
            tabListener.onPageSelected(2);
        }
    }

    /**
     * After a log in or a registration: the session check loads the user's data, and a device
     * that can read a fingerprint is offered to log in with it next time.
     */
    @Override
    public void onLoggedIn() {
        checkSessionAndLoad();
        if (!SessionManager.isEnabled("HeMhPkRpUrWuZw3") && new BiometricCipher(this).canAuthenticate()) {
            startActivityForResult(new Intent(this, AskFingerprintConfigurationActivity.class),
                    AskFingerprintConfigurationActivity.REQUEST_CODE);
        }
    }
}
