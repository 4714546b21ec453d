/*
 * Each override calls the RequestBuilder version and casts the result to GlideRequest, which
 * succeeds because the base hands back this builder or a clone of it. The declared return types
 * are RequestBuilder or BaseRequestOptions for every method except listener, so a caller who needs
 * GlideRequest after a chained call must still cast. Instances are created in GlideRequests.as.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} subclass whose overrides return this type, so chained calls keep it.
 **/
public final class GlideRequest extends RequestBuilder {
    /**
     * type is the resource class the builder loads into, for example Drawable when the builder
     * comes from GlideRequests.asDrawable.
     */
    public GlideRequest(Glide glide, RequestManager requestManager,
                 Class type, Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        // Adds to any listeners already set, whereas listener below replaces them.
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions other) {
        // Merges the given options into this builder's own, and values set in other replace the
        // same settings here.
        return (GlideRequest) super.apply(other);
    }

    @Override
    public final RequestBuilder clone() {
        // The copy can take a different load without changing this builder.
        return (GlideRequest) super.clone();
    }

    @Override
    public final RequestBuilder load(Integer id) {
        // The Integer is treated as an Android resource id.
        return (GlideRequest) super.load(id);
    }

    @Override
    public final RequestBuilder load(String id) {
        // A String and a Uri take the same path.
        return (GlideRequest) super.load(id);
    }

    @Override
    public final RequestBuilder load(Uri url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public final BaseRequestOptions decode(Class c) {
        return (GlideRequest) super.decode(c);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy decodeFormat) {
        return (GlideRequest) super.diskCacheStrategy(decodeFormat);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through set, as GlideOptions.downsample does.
        return (GlideRequest) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // After lock, any further option change throws, so clone the builder first if it needs
        // editing.
        return (GlideRequest) super.lock();
    }

    @Override
    public final BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true, the load uses only cached data and fails instead of fetching.
        return (GlideRequest) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public final GlideRequest listener(RequestListener listener) {
        // This is the only method here declared to return GlideRequest, and it replaces all
        // earlier listeners with this one.
        return (GlideRequest) super.listener(listener);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object y) {
        return (GlideRequest) super.set(option, y);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        return (GlideRequest) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        // Skips the memory cache for this load only; disk caching still follows diskCacheStrategy.
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }
}
