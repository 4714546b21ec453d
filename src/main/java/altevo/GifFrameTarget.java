package altevo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import e5.c_2;

/**
 *  Gif Frame Target
 */

public final class GifFrameTarget extends c_2 {

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////

    public final Handler handler;
    public final int index;
    public final long delay;

    public Bitmap bitmap;

    // CONSTRUCTOR /////////////////////////////////////////////////////////////////////////////////

    public GifFrameTarget(final Handler handler, final int index, final long delay) {
        this.handler = handler;
        this.index = index;
        this.delay = delay;
    }

    // TARGET //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void h(@Nullable Drawable placeholder) {
        // Drops the frame when the target is cleared.
        bitmap = null;
    }

    @Override
    public void i(final Object resource) {
        // Stored before the message is sent so the handler can read it from the target.
        bitmap = (Bitmap) resource;

        Message message = handler.obtainMessage(1, this);
        // sendMessageAtTime takes delay as an absolute uptime in milliseconds, not a relative
        // wait. The message carries this target.
        handler.sendMessageAtTime(message, delay);
    }

}
