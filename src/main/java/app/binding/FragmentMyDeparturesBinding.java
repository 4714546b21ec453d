/*
 * Carries the ten views of the my-trips tab, all typed as plain View, so callers cast each one to
 * its widget type before use. Every field is assigned once in the constructor and never changes.
 */
package app.binding;

import android.view.View;

/** Views of R.layout.fragment_my_departures (the my-trips tab), in PrisaRelFragment's lookup order. */
public final class FragmentMyDeparturesBinding {
    public final View root;
    public final View backgroundImage;
    public final View announceButton;
    public final View searchButton;
    public final View creditsLayout;
    public final View creditsText;
    public final View bottomButtons;
    public final View contentRoot;
    public final View recyclerView;
    public final View swipeRefresh;

    public FragmentMyDeparturesBinding(View root, View backgroundImage, View announceButton, View searchButton, View creditsLayout,
            View creditsText, View bottomButtons, View contentRoot, View recyclerView, View swipeRefresh) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.announceButton = announceButton;
        this.searchButton = searchButton;
        this.creditsLayout = creditsLayout;
        this.creditsText = creditsText;
        this.bottomButtons = bottomButtons;
        this.contentRoot = contentRoot;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns the same root that was passed to the constructor, so code that uses the getter and
     * code that reads the field see the same view.
     */
    public View getRoot() {
        return root;
    }
}
