/*
 * Wraps one decoded value with a type code: 0 bitmap, 1 byte array, 2 animated drawable, 3 file.
 * That code decides how get, getSize, getResourceClass and recycle treat the value.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.imageload.resource.LoadedResource;
import app.imageload.util.ImageUtil;

public final class ResourceHolder implements LoadedResource {
    public final int  type;
    public final Object value;

    @Override
    public final int getSize() {
        switch (type) {
            case 0:
            return ImageUtil
                     .bitmapByteCount((Bitmap) value);

            case 1:
            return ((byte[])value).length;

            // An animated drawable is counted as two ARGB_8888 frames: a 100 by 50 drawable gives
            // 5,000 pixels times the bytes per pixel times 2.
            case 2:
            AnimatedImageDrawable drawable = (AnimatedImageDrawable) value;
            int areaInPx = drawable.getIntrinsicWidth() *
                           drawable.getIntrinsicHeight();
            return areaInPx *
                  ImageUtil.bytesPerPixel(
                  Bitmap
                    .Config
                    .ARGB_8888) * 2;
        }
        // Any other type, files included, counts as size 1.
        return 1;
    }

    @Override public final Class getResourceClass() {
        switch (type) {
            case 0: return Bitmap.class;
            case 1: return byte[].class;
            case 2: return Drawable.class;
            // Other types report the runtime class of the value, so a file holder gives the class
            // of its File.
            default: return ((Object)this.value).getClass();
        }
    }

    @Override public final void recycle() {
        // Only the animated drawable needs releasing: its animation is stopped and its callbacks
        // cleared, and other types are left as they are.
        switch (type) {
            case 2:
            AnimatedImageDrawable d = (AnimatedImageDrawable) value;
            d.stop();
            d.clearAnimationCallbacks();
        }
    }

    @Override public final Object get() {
        switch (type) {
            case 0: return (Bitmap)value;
            case 1: return (byte[])value;
            case 2: return (AnimatedImageDrawable)value;
            default:return value;
        }
    }

    /**
     * Unlike the two typed constructors, this one does not reject a null value.
     */
    public ResourceHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public ResourceHolder(byte[] wrapper) {
        type = 1;
        if (wrapper == null) {
            throw new NullPointerException("Argument must not be null");
        }
        value = wrapper;
    }

    public ResourceHolder(File file) {
        type = 3;
        if (file == null)
            throw new NullPointerException("Argument must not be null");
        value = file;
    }
}
