package provider;

import android.widget.ScrollView;

/** A stop screen that hands its scroll view to the stop form (so the map can take the touches). */
public interface RequestProvider {
    ScrollView getScrollView();
}
