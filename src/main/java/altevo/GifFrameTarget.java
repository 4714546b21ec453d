/*
 * Holds one decoded GIF frame delivered by Glide and hands itself to a Handler as message what 1
 * once the bitmap arrives, so the Handler can read index, delay and bitmap from the message
 * object. Handler.sendMessageAtTime treats delay as an absolute uptime-millis timestamp, not as an
 * offset from now.
 */
package altevo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *  Gif Frame Target
 */

public final class GifFrameTarget extends CustomTarget {

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////

    public final Handler handler;
    public final int index;
    public final long delay;

    /**
     * Null until onResourceReady runs, and null again after onLoadCleared.
     */
    public Bitmap bitmap;

    // CONSTRUCTOR /////////////////////////////////////////////////////////////////////////////////

    public GifFrameTarget(final Handler handler, final int index, final long delay) {
        this.handler = handler;
        this.index = index;
        this.delay = delay;
    }

    // TARGET //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Drops the reference once Glide clears the load, so the Handler side sees null rather
        // than a bitmap Glide may reuse.
        bitmap = null;
    }

    @Override
    public void onResourceReady(final Object resource, @Nullable Transition transition) {
        bitmap = (Bitmap) resource;

        // The message's obj is this target, so the receiver gets index and bitmap together.
        Message message = handler.obtainMessage(1, this);
        handler.sendMessageAtTime(message, delay);
    }

}
