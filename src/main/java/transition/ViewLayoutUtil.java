/*
 * Picks a view-layout implementation once, when the class loads, based on the device's SDK level,
 * and sends setLeftTopRightBottom through it. The static block also creates TRANSLATION_ALPHA.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.v3_2;

public abstract class ViewLayoutUtil
{
    public static ViewLayoutImplBase IMPL;

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static final v3_2 TRANSLATION_ALPHA;

    static
    {
        // Levels are checked from highest to lowest, so SDK 30 gets the Api29 class and SDK 22 the
        // Api22 class. Anything below 22 uses the base class.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewLayoutImplApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            IMPL = new ViewLayoutImplApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new ViewLayoutImplApi22();
        } else {
            IMPL = new ViewLayoutImplBase();
        }
        TRANSLATION_ALPHA = new v3_2(Float.class, "translationAlpha", 6);
        new v3_2(Rect.class, "clipBounds", 7);
    }
}
