/*
 * Glide request options whose equality requires the other object to be a RequestOptions, with a
 * hash code delegated to the base.
 */
package app.request;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions defaultInstance;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RequestOptions) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
