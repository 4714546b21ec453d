package altevo;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import imageoptions.q_2;

import q4.h0_2;

import r4.d_2;

import app.imageload.e_2;

import altevo.c_2;

/**
 *  Gif Frame Transformation
 */

public final class GifFrameTransformation implements q_2 {

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////

    public final q_2 wrapped;

    // CONSTRUCTOR /////////////////////////////////////////////////////////////////////////////////

    public GifFrameTransformation(final q_2 wrapped) {
        // Null is rejected here, so the other methods can use wrapped without checks.
        if (wrapped == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.wrapped = wrapped;
    }

    // TRANSFORM ///////////////////////////////////////////////////////////////////////////////////

    @Override
    public void a(@NonNull final MessageDigest messageDigest) {
        // Only the wrapped transformation feeds the digest, so two wrappers around equal
        // transformations digest alike.
        wrapped.a(messageDigest);
    }

    @Override
    @NonNull
    public h0_2 b(
            @NonNull final f_2 context,
            @NonNull final h0_2 resource,
            final int outWidth,
            final int outHeight) {
        c_2 drawable = (c_2) resource.get();
        d_2 pool = com.bumptech.glide.b_2.a(context).l;
        // Puts the drawable's frame bitmap in a pool-backed resource so the wrapped transformation
        // can work on it.
        e_2 first = new e_2(drawable.l.a.m, pool);
        q_2 wrapped = this.wrapped;
        h0_2 transformed = wrapped.b(context, first, outWidth, outHeight);
        // first goes through e() only when a different resource came back, so the result itself
        // never does.
        if (!first.equals(transformed)) {
            first.e();
        }
        Bitmap transformedFrame = (Bitmap) transformed.get();
        // The transformed frame is stored in the drawable state with the transformation, and the
        // original resource is returned carrying it.
        drawable.l.a.c(wrapped, transformedFrame);
        return resource;
    }

    // EQUALS //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    /**
     * Hash uses wrapped alone, matching equals.
     */
    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

}
