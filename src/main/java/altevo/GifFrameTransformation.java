/*
 * Applies a wrapped bitmap Transformation to an animated GIF resource. It first runs the wrapped
 * transformation on the GIF's first frame, then registers it with the GifDrawable as its frame
 * transformation, and hands back the same resource. The drawable is changed in place rather than
 * copied. The disk cache key, equals and hashCode all delegate to the wrapped transformation. Two
 * instances wrapping equal transformations therefore count as the same transformation for Glide's
 * caching.
 */
package altevo;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;


/**
 *  Gif Frame Transformation
 */

public final class GifFrameTransformation implements Transformation {

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////

    public final Transformation wrapped;

    // CONSTRUCTOR /////////////////////////////////////////////////////////////////////////////////

    public GifFrameTransformation(final Transformation wrapped) {
        // Rejects null at construction, so every later delegation can call wrapped without a
        // check.
        if (wrapped == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.wrapped = wrapped;
    }

    // TRANSFORM ///////////////////////////////////////////////////////////////////////////////////

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        // Only the wrapped transformation contributes to the key, so wrapping adds nothing that
        // separates cached GIF output from the wrapped transformation's own key.
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    @NonNull
    public Resource transform(
            @NonNull final Context context,
            @NonNull final Resource resource,
            final int outWidth,
            final int outHeight) {
        // The resource must hold a GifDrawable; anything else fails this cast with
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) resource.get();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        // Wraps the first frame with the app-wide bitmap pool, so the wrapped transformation can
        // take and return pooled bitmaps.
        BitmapResource first = new BitmapResource(drawable.getFirstFrame(), pool);
        Transformation wrapped = this.wrapped;
        Resource transformed = wrapped.transform(context, first, outWidth, outHeight);
        // A transformation may return its input unchanged. The first-frame wrapper is recycled
        // only when a new resource came back, because recycling the returned resource would free
        // the bitmap used below.
        if (!first.equals(transformed)) {
            first.recycle();
        }
        Bitmap transformedFrame = (Bitmap) transformed.get();
        // The drawable applies wrapped to later frames and uses transformedFrame as its
        // transformed first frame.
        drawable.setFrameTransformation(wrapped, transformedFrame);
        // Returns the input resource itself, now carrying the frame transformation, instead of a
        // new resource.
        return resource;
    }

    // EQUALS //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object o) {
        // Any non-GifFrameTransformation, including null, is unequal.
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    /**
     * Matches equals by hashing only the wrapped transformation.
     */
    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

}
