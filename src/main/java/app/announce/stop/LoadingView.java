package app.announce.stop;

/**
 * The screen that hosts a stop form: the form tells it whether its Next (or save) action may run.
 */
public interface LoadingView {

    void setLoading(boolean enabled);
}
