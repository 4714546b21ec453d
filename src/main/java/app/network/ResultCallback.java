package app.network;

/**
 * Told that a request which may have shown an error is over (the error dialog was closed, or the
 * call was canceled). Its implementors and callers name that one event in several ways: each
 * name leads to the one that the implementor overrides.
 */
public interface ResultCallback {
    default void onResult() {
        onComplete();
    }

    default void onCanceled() {
        onResult();
    }

    default void onCallCanceled() {
        onResult();
    }

    default void onComplete() {
        finishActivity();
    }

    default void finishActivity() {
        close();
    }

    default void close() {
    }
}
