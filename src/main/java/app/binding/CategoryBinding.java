package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_category: secondary the rating bar, tertiary the blue one, quaternary
 * their frame, quinary the not-evaluated text, senary the title.
 */
public final class CategoryBinding {
    public final View root;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final View quinary;
    public final View senary;

    public CategoryBinding(View root, View secondary, View tertiary, View quaternary, View quinary, View senary) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
    }
}
