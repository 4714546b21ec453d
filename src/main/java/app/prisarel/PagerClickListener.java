/*
 * This click handler moves the main screen's view pager to page 1 for type 0 and to page 2 for any
 * other type. It reaches the pager through the fragment's host activity and does nothing when the
 * fragment has no activity, the activity doesn't implement HasMainNav, or that activity's binding
 * is null.
 */
package app.prisarel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.view.AEViewPager;

import app.listeners.HasMainNav;
import layouts.MainBinding;

public final class PagerClickListener implements View.OnClickListener {

    public final int type;
    public final PrisaRelFragment fragment;

    public PagerClickListener(PrisaRelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PrisaRelFragment fragment = this.fragment;
                int[] stateIds = PrisaRelFragment.STATE_IDS;
                FragmentActivity activity = fragment.getActivity();
                // A null activity also fails the instanceof test, so a detached fragment ends with
                // no pager.
                HasMainNav mainNav = activity instanceof HasMainNav ? (HasMainNav) activity : null;
                AEViewPager viewPager;
                if (mainNav == null) {
                    viewPager = null;
                } else {
                    // Any HasMainNav host is cast to MainActivity. A host that implements the
                    // interface without being a MainActivity would throw ClassCastException here.
                    MainActivity activity2 = (MainActivity) mainNav;
                    MainBinding binding = activity2.binding;
                    viewPager = binding == null ? null : (AEViewPager) binding.viewPager;
                }
                if (viewPager != null) viewPager.setCurrentItem(1);
                return;
            }
            default: {
                PrisaRelFragment fragment = this.fragment;
                int[] stateIds = PrisaRelFragment.STATE_IDS;
                FragmentActivity activity = fragment.getActivity();
                HasMainNav mainNav = activity instanceof HasMainNav ? (HasMainNav) activity : null;
                AEViewPager viewPager;
                if (mainNav == null) {
                    viewPager = null;
                } else {
                    MainActivity activity2 = (MainActivity) mainNav;
                    MainBinding binding = activity2.binding;
                    viewPager = binding == null ? null : (AEViewPager) binding.viewPager;
                }
                // Both branches differ only in the page index passed here.
                if (viewPager != null) viewPager.setCurrentItem(2);
                return;
            }
        }
    }
}
