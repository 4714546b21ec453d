package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_memberinfo: secondary the profile texts, tertiary the profile note,
 * quaternary the member-since note, extra the divider.
 */
public final class MemberInfoBinding {
    public final View root;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final View extra;

    public MemberInfoBinding(View root, View secondary, View tertiary, View quaternary, View extra) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }
}
