package app.request;

public class RequestOptions extends BaseOptions {
    public static RequestOptions defaultInstance;

    @Override
    public final boolean equals(Object obj) {
        // Objects that are not RequestOptions never compare equal, even when their base fields
        // match.
        return (obj instanceof RequestOptions) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
