package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.SplashScreen;
import app.binding.GifScreenBinding;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Custom target for loading a GIF that plays once and then starts the app's main activity.
 */
public final class SplashImageTarget extends CustomTarget<GifDrawable> {

    public final SplashScreen screen;
    public final GifScreenBinding imageBinding;

    public SplashImageTarget(SplashScreen screen, GifScreenBinding imageBinding) {
        super();
        this.screen = screen;
        this.imageBinding = imageBinding;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Nothing to do
    }

    public void onAnimationEnd(Drawable drawable) {
        this.screen.startActivity(new Intent(this.screen, MainActivity.class));
        this.screen.finish();
    }

    @Override
    public void onResourceReady(GifDrawable gifDrawable, Transition<? super GifDrawable> transition) {
        // Kind 0 makes the callback open MainActivity and finish this screen when the animation
        // ends.
        DrawableCallback callback = new DrawableCallback(this, 0);
        gifDrawable.registerAnimationCallback(callback);
        // play the animation only once
        gifDrawable.setLoopCount(1);

        ((ImageView) this.imageBinding.image).setImageDrawable(gifDrawable);

        // Restarted from the first frame only after the callback is registered and the drawable is
        // on the view, so the end of the single loop reaches the callback.
        gifDrawable.startFromFirstFrame();
    }
}
