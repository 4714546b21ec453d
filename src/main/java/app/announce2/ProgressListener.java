package app.announce2;

/**
 * Loading handler callback.
 */
public interface ProgressListener {

    void dismiss();

    /**
     * true shows the loading state, false hides it.
     */
    void setLoading(boolean value);
}
