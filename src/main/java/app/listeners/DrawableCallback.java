/*
 * Sends a drawable's animation events to behavior chosen by a kind code. Kind 0 logs start and end
 * under the "Splash" tag, and at the end leaves the splash screen for MainActivity. The target is
 * held as Object and cast only inside the kind-0 branch.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.torretra.android.controller.home.MainActivity;

import androidx.core.graphics.drawable.DrawableCompat;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Kind 0 means target is a SplashImageTarget, whose animation end opens MainActivity. The other
 * kinds (a checkbox's tint animation, merged in from the Material library) do nothing here.
 */
public final class DrawableCallback extends Animatable2Compat.AnimationCallback {

    public final int kind;
    public final Object target;

    public DrawableCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(final Drawable drawable) {

        switch (this.kind) {
            case 0:
                // isLoggable keeps the log call from running unless verbose logging is on for the
                // "Splash" tag.
                if (Log.isLoggable("Splash", Log.VERBOSE)) {
                    Log.v("Splash", "Animation started");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(final Drawable drawable) {

        switch (this.kind) {
            case 0:
                if (Log.isLoggable("Splash", Log.VERBOSE)) {
                    Log.v("Splash", "Animation ended");
                }

                // A kind-0 callback built with any other target type throws ClassCastException
                // here.
                SplashImageTarget splashImageTarget = (SplashImageTarget) this.target;
                splashImageTarget.screen.startActivity(new Intent(splashImageTarget.screen, MainActivity.class));
                // Finishing the splash screen removes it from the back stack, so Back from
                // MainActivity does not return to it.
                splashImageTarget.screen.finish();
                break;

            default:
                break;
        }
    }
}
