/*
 * Static helpers that load a drawable resource through ContextCompat and wrap a drawable through
 * DrawableCompat so that it can take a tint.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Loads a drawable from resources (ContextCompat) and wraps one for tinting (DrawableCompat). */
public final class DrawableLoader {

    private DrawableLoader() { }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Gives the same result as getDrawable; both names end in the same ContextCompat call.
     */
    public static Drawable load(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
