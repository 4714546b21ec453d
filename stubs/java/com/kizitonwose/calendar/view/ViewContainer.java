// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: holds the view of a day cell or of a month header.
package com.kizitonwose.calendar.view;

import android.view.View;

public class ViewContainer {
    public final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
