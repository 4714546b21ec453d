/*
 * Puts three decoding paths behind one Decoder interface, chosen by kind: 0 delegates to another
 * Decoder and wraps its result with Resources, 1 decodes android.resource URIs into a drawable and
 * converts it to a bitmap, and any other kind decodes from an InputStream. handles and decode
 * switch on the same kind, and delegate and auxiliary are cast differently in each branch, so the
 * kind must match the objects passed in.
 */
package app.imageload;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import app.imageload.api.DecodeOptions;
import app.imageload.api.Decoder;
import app.imageload.drawable.DrawableUriDecoder;
import app.imageload.drawable.HeldDrawable;
import app.imageload.pool.ArrayRecycler;
import app.imageload.pool.BitmapRecycler;
import app.imageload.resource.LoadedResource;
import app.imageload.util.ExceptionTrackingStream;
import app.imageload.util.MarkLimitedStream;

public final class DecoderAdapter implements Decoder {
    public final int kind;
    public final Object delegate;
    public final Object auxiliary;

    public DecoderAdapter(int kind, Object delegate, Object auxiliary) {
        this.kind = kind;
        this.delegate = delegate;
        this.auxiliary = auxiliary;
    }

    /**
     * Always builds kind 0, pairing a decoder with the Resources used to wrap its output.
     */
    public DecoderAdapter(Resources resources,
                   Decoder decoder) {
        kind = 0;
        auxiliary = resources;
        delegate = decoder;
    }

    @Override
    public final boolean handles(Object input, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
            return  ((Decoder)delegate).handles(input, options);

            case 1:
            // Kind 1 assumes the input is a Uri and accepts it only when its scheme is
            // android.resource.
            Uri uri = (Uri)input;
            return ContentResolver.SCHEME_ANDROID_RESOURCE
                                             .equals(uri.getScheme());

            default:
            // Streams are always accepted.
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final LoadedResource decode(Object o, int w, int h, DecodeOptions options)
            throws IOException {
        switch (kind) {
            case 0:
            {
                LoadedResource wrapped = ((Decoder) delegate).decode(o, w, h, options);
                // A null result from the delegate is passed on as null, not wrapped.
                return wrapped != null
                           ? new ResourceWrapper((Resources) auxiliary, wrapped)
                           : null;
            }

            case 1:
            {
                Uri uri = (Uri)o;
                DrawableUriDecoder resourceDecoder =
                    (DrawableUriDecoder) delegate;
                LoadedResource resource = resourceDecoder.decodeDrawable(uri, options);
                // The drawable held by the decoded resource is converted at the requested width
                // and height, with auxiliary as the bitmap pool.
                if (resource != null) {
                    return DrawableBitmapConverter.convert((BitmapRecycler) auxiliary,
                                                (Drawable) ((HeldDrawable)resource).get(),
                                                w, h);
                }
                return null;
            }

            default:
            {
                InputStream is = (InputStream)o;
                final BufferedInputStreamWrapper bufStream;

                final boolean bufferedFromThis;
                // A stream that is already buffered is used as is and left for its owner to
                // release; otherwise a new buffer is made over it with the array pool in
                // auxiliary.
                if (is instanceof BufferedInputStreamWrapper) {
                    bufStream = (BufferedInputStreamWrapper) is;
                    bufferedFromThis = false;
                } else {
                    ArrayRecycler pool = (ArrayRecycler) auxiliary;
                    bufStream = new BufferedInputStreamWrapper(is, pool);
                    bufferedFromThis = true;
                }
                // Reuse a pooled exception-tracking stream when one is available.
                ArrayDeque streamPool = ExceptionTrackingStream.pool;
                ExceptionTrackingStream exceptionStream;
                // The pool is shared across calls, so polling happens under its lock; an empty
                // pool yields null and a new stream is made.
                synchronized (streamPool) {
                    exceptionStream = (ExceptionTrackingStream) streamPool.poll();
                }
                if (exceptionStream == null) {
                    exceptionStream = new ExceptionTrackingStream();
                }
                exceptionStream.wrapped = bufStream;
                MarkLimitedStream reader =
                   new MarkLimitedStream(exceptionStream);
                StreamCallback callback = new StreamCallback(1, bufStream, exceptionStream);
                try {
                    StreamDecoder streamDecoder = (StreamDecoder) delegate;
                    return streamDecoder
                               .decode(new androidx.appcompat.app.TwoViewBinding(
                                     streamDecoder.arrayRecycler,
                                     reader,
                                     streamDecoder.parsers
                           ), w, h, options, callback);
                } finally {
                    // These releases run even when decoding throws; the buffer is released only
                    // when it was created here, so a caller's buffer stays usable.
                    exceptionStream.release();
                    if (bufferedFromThis) { bufStream.release(); }
                }
            }
        }
    }
}
