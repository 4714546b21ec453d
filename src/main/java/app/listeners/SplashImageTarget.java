package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.SplashScreen;
import com.google.android.gms.internal.measurement.q4_2;

import altevo.GifDrawable;
import altevo.GifFrameLoader;
import altevo.GifFrameTarget;

import imagetarget.ImageTarget;

import java.util.ArrayList;

import viewutils.ViewFinder;

/**
 * Custom target for loading a GIF that plays once and then starts the app's main activity.
 */
public final class SplashImageTarget extends ImageTarget {

    public final SplashScreen screen;
    public final q4_2 imageBinding;

    public SplashImageTarget(SplashScreen screen, q4_2 imageBinding) {
        super();
        this.screen = screen;
        this.imageBinding = imageBinding;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Nothing to do
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.screen.startActivity(new Intent(this.screen, MainActivity.class));
        this.screen.finish();
    }

    @Override
    public void onResourceReady(Object resource) {
        // The resource must be a GifDrawable; anything else throws ClassCastException here.
        GifDrawable gifDrawable = (GifDrawable) resource;
        // Kind 0 makes the callback open MainActivity and finish this screen when the animation
        // ends.
        DrawableCallback callback = new DrawableCallback(this, 0);
        // The callback list may still be null on a fresh drawable.
        if (gifDrawable.animationCallbacks == null) {
            gifDrawable.animationCallbacks = new ArrayList<>();
        }
        gifDrawable.animationCallbacks.add(callback);
        // play the animation only once
        gifDrawable.loopCount = 1;

        ((ImageView) this.imageBinding.n).setImageDrawable(gifDrawable);

        // restart from the first frame
        ViewFinder.checkArgument("You cannot restart a currently running animation.", !gifDrawable.running);
        // The frame loader must be stopped as well before it is reset to the first frame.
        GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
        ViewFinder.checkArgument("Can't restart a running animation", !frameLoader.running);
        frameLoader.startFromFirstFrame = true;
        GifFrameTarget pendingTarget = frameLoader.pendingTarget;
        // A frame already requested for the old position is cleared, so it cannot be shown after
        // the restart.
        if (pendingTarget != null) {
            frameLoader.requestManager.clear(pendingTarget);
            frameLoader.pendingTarget = null;
        }
        // Started only after the callback is registered and the drawable is on the view, so the
        // end of the single loop reaches the callback.
        gifDrawable.start();
    }
}
