package app.callback;

/**
 * A screen that hosts the welcome overlay: told when the user has registered or logged in.
 */
public interface RideHost {
    void onLoggedIn();
}
