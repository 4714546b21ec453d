package layouts;

import android.view.View;

/**
 * Views of the main screen (kind 0: root layout, tab bar, pager) or of the welcome overlay (kind
 * 20: connect button, register button, title), in the order the constructor receives them.
 */
public final class MainBinding {
    public final View root;
    public View rootLayout;
    public View tabLayout;
    public View viewPager;
    public View connectButton;
    public View registerButton;
    public View titleView;

    public MainBinding(View root, View first, View second, View third, int kind) {
        this.root = root;
        if (kind == 20) {
            connectButton = first;
            registerButton = second;
            titleView = third;
        } else {
            rootLayout = first;
            tabLayout = second;
            viewPager = third;
        }
    }
}
