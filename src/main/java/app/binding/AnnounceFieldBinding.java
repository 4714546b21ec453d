/*
 * Holds one announce field's root and its erase, icon and text views; every field is final and is
 * set once, by the constructor, with no checks.
 */
package app.binding;

import android.view.View;

/** Views of R.layout.aeview_announcefield. */
public final class AnnounceFieldBinding {
    public final View root;
    public final View eraseView;
    public final View iconView;
    public final View textView;

    public AnnounceFieldBinding(View root, View eraseView, View iconView, View textView) {
        this.root = root;
        this.eraseView = eraseView;
        this.iconView = iconView;
        this.textView = textView;
    }
}
