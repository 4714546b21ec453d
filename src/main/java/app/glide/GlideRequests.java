package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.request.RequestOptions;

/**
 * {@link RequestManager} subclass that hands out {@link GlideRequest} builders.
 **/
public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                  RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder l(Class resourceClass) {
        // Every builder made here is a GlideRequest bound to this manager's l and m fields.
        return new GlideRequest(this.l, this, resourceClass, this.m);
    }

    @Override
    public final RequestBuilder m() {
        return (GlideRequest) super.m();
    }

    @Override
    public final RequestBuilder n() {
        // Calls l directly, so this cast always holds.
        return (GlideRequest) l(Drawable.class);
    }

    @Override
    public final RequestBuilder o() {
        return (GlideRequest) super.o();
    }

    @Override
    public final RequestBuilder r(Integer id) {
        return (GlideRequest) super.r(id);
    }

    @Override
    public final RequestBuilder s(String id) {
        return (GlideRequest) super.s(id);
    }

    @Override
    public final void v(RequestOptions toAdd) {
        // A GlideOptions passes through as is; anything else is copied into a new one.
        if (toAdd instanceof GlideOptions) {
            super.v(toAdd);
        } else {
            // Wrap plain options so the stored options are always GlideOptions.
            super.v(new GlideOptions().applyOptions(toAdd));
        }
    }

    /**
     * Same as s, but typed GlideRequest for callers.
     */
    public final GlideRequest asString(String str) {
        return (GlideRequest) super.s(str);
    }
}
