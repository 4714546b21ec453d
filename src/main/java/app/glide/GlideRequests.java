package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} subclass that hands out {@link GlideRequest} builders.
 **/
public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                  RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Every builder made here is a GlideRequest bound to this manager's glide and context.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        // Calls as directly, so this cast always holds.
        return (GlideRequest) as(Drawable.class);
    }

    @Override
    public final RequestBuilder asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public final RequestBuilder load(Integer id) {
        return (GlideRequest) super.load(id);
    }

    @Override
    public final RequestBuilder load(String id) {
        return (GlideRequest) super.load(id);
    }

    @Override
    protected final void setRequestOptions(RequestOptions toAdd) {
        // A GlideOptions passes through as is; anything else is copied into a new one.
        if (toAdd instanceof GlideOptions) {
            super.setRequestOptions(toAdd);
        } else {
            // Wrap plain options so the stored options are always GlideOptions.
            super.setRequestOptions(new GlideOptions().applyOptions(toAdd));
        }
    }

    /**
     * Same as load(String), but typed GlideRequest for callers.
     */
    public final GlideRequest asString(String str) {
        return (GlideRequest) super.load(str);
    }
}
