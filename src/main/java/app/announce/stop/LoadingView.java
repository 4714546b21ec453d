package app.announce.stop;

public interface LoadingView {
    /**
     * setLoading(false) does not imply clearState; callers invoke each separately.
     */
    void setLoading(boolean loading);

    void clearState();
}
