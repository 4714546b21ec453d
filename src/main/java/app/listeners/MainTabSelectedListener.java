/*
 * Keeps the main pager's pages in step with the selected tab. Each of positions 0 to 4 refreshes
 * the tab bar. Pages 2 to 4 also ask their fragment to reload, after first marking a refresh
 * pending on the adapter; the mark is cleared only when the fragment was found. Page 0 passes the
 * activity's reloadHomeOnSelect flag to the adapter once, then clears it.
 */
package app.listeners;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;

import announce.datetime.AnnounceStartFragment;

import app.cart.seats.CartFragment;

import profile.ProfileFragment;

import mainpager.MainPagerAdapter;

import androidx.viewpager.widget.ViewPager;

public final class MainTabSelectedListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int pixels) {
        // Nothing to do
    }

    @Override
    public void onPageSelected(final int position) {
        // Selections before the pager adapter exists are ignored, including the onTabChanged call
        // at the end.
        MainPagerAdapter adapter = this.activity.getPagerAdapter();
        if (adapter == null) {
            return;
        }

        if (position == 0) {
            this.activity.getResources().getColor(R.color.ae_gray_light);
            MainActivity.refreshTabs(this.activity);

            // The flag is passed once and then cleared, so only the next selection of page 0
            // receives true.
            adapter.reloadHome(this.activity.reloadHomeOnSelect);
            this.activity.reloadHomeOnSelect = false;
        } else if (position == 1) {
            this.activity.getResources().getColor(R.color.ae_blue_dark);

            MainActivity.refreshTabs(this.activity);

        } else if (position == 2) {
            this.activity.getResources().getColor(R.color.ae_red);

            MainActivity.refreshTabs(this.activity);

            // Set before the lookup and cleared only if the fragment exists, so the adapter keeps
            // a record that saved announces still need loading.
            adapter.announceRefreshPending = true;

            AnnounceStartFragment announceStartFragment = (AnnounceStartFragment)adapter.getFragment(AnnounceStartFragment.class, 2);
            if (announceStartFragment != null) {
                announceStartFragment.loadSavedAnnounces();
                adapter.announceRefreshPending = false;
            }

            //clear the values related to add a new announce
            AnnounceStartFragment announceFragment = (AnnounceStartFragment)adapter.getFragment(AnnounceStartFragment.class, 2);
            if (announceFragment != null) {
                if (announceFragment.binding != null) { ((AEViewTextViewClear) announceFragment.binding.departureField).setText(null); }
                if (announceFragment.binding != null) { ((AEViewTextViewClear) announceFragment.binding.arrivalField).setText(null); }
                if (announceFragment.binding != null) { ((AEViewTextViewClear) announceFragment.binding.dateField).setText(null); }
                if (announceFragment.binding != null) { ((AEViewTextViewClear) announceFragment.binding.timeField).setText(null); }
            }
        } else if (position == 3) {
            this.activity.getResources().getColor(R.color.ae_gray_light);
            MainActivity.refreshTabs(this.activity);
            // The waiting cart id goes to loadCart and is cleared afterwards even when no cart
            // fragment was found, so it is used at most once.
            String cartId = this.activity.pendingCartId;

            adapter.cartRefreshPending = true;
            CartFragment cartFragment = (CartFragment)adapter.getFragment(CartFragment.class, 3);
            if (cartFragment != null) {
                cartFragment.loadCart(cartId);
                adapter.cartRefreshPending = false;
            }
            this.activity.pendingCartId = null;

        } else if (position == 4) {
            this.activity.getResources().getColor(R.color.ae_gray_light);
            MainActivity.refreshTabs(this.activity);

            adapter.profileRefreshPending = true;
            // Same pending-flag pattern as pages 2 and 3, here for the profile data.
            ProfileFragment profileFragment = (ProfileFragment)adapter.getFragment(ProfileFragment.class, 4);
            if (profileFragment != null) {
                profileFragment.loadData();
                adapter.profileRefreshPending = false;
            }
        }

        // Every selection except the cart page, including positions outside 0 to 4, ends with
        // onTabChanged.
        if (position != 3) {
            this.activity.onTabChanged();
        }


    }

    @Override
    public void onPageScrollStateChanged(final int i) {
        // Nothing to do
    }
}
