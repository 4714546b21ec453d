/*
 * Each override calls the RequestOptions version and casts the result back to GlideOptions, so
 * code holding a GlideOptions can chain calls without casting. Each cast holds as long as the base
 * returns this object or a clone of it, because cloning keeps the runtime class.
 * GlideRequests.setRequestOptions relies on this class to wrap any other options it receives.
 */
package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose overrides return this type, so chained calls keep it.
 **/
public final class GlideOptions extends RequestOptions {
    @Override
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * Same as apply, but typed GlideOptions so callers need no cast. GlideRequests.setRequestOptions
     * uses it to wrap plain options.
     */
    public final GlideOptions applyOptions(BaseRequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    public final GlideOptions autoClone() {
        // After autoClone, later changes are made on a copy instead of on this object.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final GlideOptions clone() {
        // Returns a separate copy, so changes made to the copy leave this object as it was.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions decode(Class c) {
        return (GlideOptions) super.decode(c);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy decodeFormat) {
        return (GlideOptions) super.diskCacheStrategy(decodeFormat);
    }

    /**
     * The result comes from this class's set, so the cast made there also covers this return
     * value.
     */
    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through set.
        return (GlideOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final GlideOptions lock() {
        // Once the options are locked, Glide rejects further changes; clone them to get an
        // editable copy.
        return (GlideOptions) super.lock();
    }

    @Override
    public final GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideOptions override(int width, int height) {
        // Fixes the target size in pixels instead of taking it from the view.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final GlideOptions set(Option option, Object y) {
        // Stores y under the given option; calling it again with the same option replaces the
        // earlier value.
        return (GlideOptions) super.set(option, y);
    }

    @Override
    public final GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public final GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }
}
