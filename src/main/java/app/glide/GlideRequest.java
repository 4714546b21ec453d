package app.glide;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.imageload.CarYearDialogFragment;
import app.imageload.DownsampleStrategy;

import app.request.BaseRequest;
import app.request.ClickListener;

import announce.ui.ImageCallback;

import imageoptions.BitmapTransformer;
import imageoptions.ImageTransformation;
import imageoptions.Option;

import source.ImageSource;

import cache.DiskCacheStrategy;

/**
 * {@link RequestBuilder} subclass whose overrides return this type, so chained calls keep it.
 **/
public final class GlideRequest extends RequestBuilder {
    /**
     * Arguments pass unchanged to RequestBuilder.
     */
    public GlideRequest(Glide glide, RequestManager requestManager,
                 Class type, Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    public final BaseRequest B() {
        // Each cast here throws ClassCastException if the super call returns a builder of another
        // type.
        return (GlideRequest) super.B();
    }

    @Override
    public final RequestBuilder C(ClickListener options) {
        return (GlideRequest) super.C(options);
    }

    @Override
    public final RequestBuilder D_2(BaseRequest other) {
        return (GlideRequest) super.D_2(other);
    }

    @Override
    public final RequestBuilder F_2() {
        return (GlideRequest) super.F_2();
    }

    @Override
    public final RequestBuilder J(Integer id) {
        return (GlideRequest) super.J(id);
    }

    @Override
    public final RequestBuilder K(String id) {
        // K and N both go through O rather than their super methods, so a String and an
        // ImageSource take the same path.
        return (GlideRequest) O(id);
    }

    @Override
    public final RequestBuilder N(ImageSource url) {
        return (GlideRequest) O(url);
    }

    @Override
    public final BaseRequest b(BaseRequest other) {
        // b maps to D_2, so both names merge options the same way.
        return (GlideRequest) super.D_2(other);
    }

    @Override
    public final Object clone() {
        // clone and d_3 both map to F_2 and give the same copy.
        return (GlideRequest) super.F_2();
    }

    @Override
    public final BaseRequest d_3() {
        return (GlideRequest) super.F_2();
    }

    @Override
    public final BaseRequest e(Class c) {
        return (GlideRequest) super.e(c);
    }

    @Override
    public final BaseRequest f(DiskCacheStrategy decodeFormat) {
        return (GlideRequest) super.f(decodeFormat);
    }

    @Override
    public final BaseRequest g(CarYearDialogFragment strategy) {
        // Stores the strategy under DownsampleStrategy.f through t, as GlideOptions.g does.
        return (GlideRequest) t(DownsampleStrategy.f, strategy);
    }

    @Override
    public final BaseRequest k() {
        // Sets E on this builder and returns it without calling super.k.
        this.E = true;
        return this;
    }

    @Override
    public final BaseRequest l() {
        return (GlideRequest) super.l();
    }

    @Override
    public final BaseRequest m() {
        return (GlideRequest) super.m();
    }

    @Override
    public final BaseRequest n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final BaseRequest p(int width, int height) {
        return (GlideRequest) super.p(width, height);
    }

    @Override
    public final BaseRequest q(Priority priority) {
        return (GlideRequest) super.q(priority);
    }

    /**
     * Declared to return GlideRequest, so a chain keeps the type without a cast.
     */
    @Override
    public final GlideRequest I(ImageCallback listener) {
        return (GlideRequest) super.I(listener);
    }

    @Override
    public final BaseRequest t(Option option, Object y) {
        return (GlideRequest) super.t(option, y);
    }

    @Override
    public final BaseRequest u(ImageTransformation signature) {
        return (GlideRequest) super.u(signature);
    }

    @Override
    public final BaseRequest v() {
        return (GlideRequest) super.v();
    }

    @Override
    public final BaseRequest w(Resources.Theme theme) {
        return (GlideRequest) super.w(theme);
    }

    @Override
    public final BaseRequest y(BitmapTransformer transformation) {
        // Goes through z with true, as GlideOptions.y does.
        return (GlideRequest) z(transformation, true);
    }
}
