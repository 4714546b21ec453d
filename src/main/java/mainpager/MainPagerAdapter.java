package mainpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import announce.datetime.AnnounceStartFragment;
import app.cart.seats.CartFragment;
import app.prisarel.PrisaRelFragment;
import profile.ProfileFragment;
import search.ui.SearchFragment;

/**
 * The five pages of the main screen: 0 my trips, 1 search, 2 announce, 3 cart, 4 profile. A load
 * asked for a page whose fragment does not exist yet stays pending (the flags below) and runs when
 * the pager creates that fragment.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 5;

    private final Fragment[] pages = new Fragment[PAGE_COUNT];
    public boolean announceRefreshPending;
    public boolean cartRefreshPending;
    public boolean profileRefreshPending;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PrisaRelFragment();
            case 1:
                return new SearchFragment();
            case 2:
                return new AnnounceStartFragment();
            case 3:
                return new CartFragment();
            default:
                return new ProfileFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        if (position == 2 && announceRefreshPending) {
            announceRefreshPending = false;
            ((AnnounceStartFragment) fragment).loadSavedAnnounces();
        } else if (position == 3 && cartRefreshPending) {
            cartRefreshPending = false;
            ((CartFragment) fragment).loadCart(null);
        } else if (position == 4 && profileRefreshPending) {
            profileRefreshPending = false;
            ((ProfileFragment) fragment).loadData();
        }
        return fragment;
    }

    /** The page at index when it exists and is of the given class, else null. */
    public Fragment getFragment(Class<? extends Fragment> cls, int index) {
        Fragment fragment = index >= 0 && index < PAGE_COUNT ? pages[index] : null;
        return cls.isInstance(fragment) ? fragment : null;
    }

    /** Reloads the trips page when asked to and when it exists. */
    public void reloadHome(boolean reload) {
        PrisaRelFragment home = (PrisaRelFragment) getFragment(PrisaRelFragment.class, 0);
        if (reload && home != null) {
            home.loadList(true);
        }
    }
}
