package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

import app.imageload.CarYearDialogFragment;
import app.imageload.DownsampleStrategy;

import app.request.BaseRequest;
import app.request.RequestOptions;

import imageoptions.BitmapTransformer;
import imageoptions.ImageTransformation;
import imageoptions.Option;

import cache.DiskCacheStrategy;

/**
 * {@link RequestOptions} subclass whose overrides return this type, so chained calls keep it.
 **/
public final class GlideOptions extends RequestOptions {
    /**
     * The class comment covers the casts below. Each one throws ClassCastException if the super
     * call returns something other than a GlideOptions.
     */
    @Override
    public final BaseRequest B() {
        return (GlideOptions) super.B();
    }

    /**
     * Same as b, but public and typed GlideOptions so callers need no cast. GlideRequests.v uses
     * it to wrap plain options.
     */
    public final GlideOptions applyOptions(BaseRequest other) {
        return (GlideOptions) super.b(other);
    }

    @Override
    public final BaseRequest b(BaseRequest other) {
        return (GlideOptions) super.b(other);
    }

    @Override
    public final BaseRequest c() {
        return (GlideOptions) super.c();
    }

    @Override
    public final Object clone() {
        return (GlideOptions) super.d_3();
    }

    @Override
    public final BaseRequest d_3() {
        return (GlideOptions) super.d_3();
    }

    @Override
    public final BaseRequest e(Class c) {
        return (GlideOptions) super.e(c);
    }

    @Override
    public final BaseRequest f(DiskCacheStrategy decodeFormat) {
        return (GlideOptions) super.f(decodeFormat);
    }

    @Override
    public final BaseRequest g(CarYearDialogFragment strategy) {
        // Stores the strategy under DownsampleStrategy.f through t instead of calling super.g.
        return (GlideOptions) t(DownsampleStrategy.f, strategy);
    }

    @Override
    public final BaseRequest k() {
        // Sets E on this instance and returns it without calling super.k.
        this.E = true;
        return this;
    }

    @Override
    public final BaseRequest l() {
        return (GlideOptions) super.l();
    }

    @Override
    public final BaseRequest m() {
        return (GlideOptions) super.m();
    }

    @Override
    public final BaseRequest n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final BaseRequest p(int width, int height) {
        return (GlideOptions) super.p(width, height);
    }

    @Override
    public final BaseRequest q(Priority priority) {
        return (GlideOptions) super.q(priority);
    }

    @Override
    public final BaseRequest t(Option option, Object y) {
        return (GlideOptions) super.t(option, y);
    }

    @Override
    public final BaseRequest u(ImageTransformation signature) {
        return (GlideOptions) super.u(signature);
    }

    @Override
    public final BaseRequest v() {
        return (GlideOptions) super.v();
    }

    @Override
    public final BaseRequest w(Resources.Theme theme) {
        return (GlideOptions) super.w(theme);
    }

    @Override
    public final BaseRequest y(BitmapTransformer transformation) {
        // Goes through z with true rather than calling super.y.
        return (GlideOptions) z(transformation, true);
    }
}
