/*
 * Stores the switch layout's root and its switch view, both as plain View fields set once.
 */
package app.binding;

import android.view.View;

/** Views of R.layout.aeview_switchview. */
public final class SwitchViewBinding {
    public final View root;
    public final View switchView;

    public SwitchViewBinding(View root, View switchView) {
        this.root = root;
        this.switchView = switchView;
    }
}
