package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_announcepreference: secondary the off image, tertiary the on image,
 * quaternary the switch, extra the text.
 */
public final class AnnouncePreferenceBinding {
    public final View root;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final View extra;

    public AnnouncePreferenceBinding(View root, View secondary, View tertiary, View quaternary, View extra) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }
}
