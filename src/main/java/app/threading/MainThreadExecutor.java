/*
 * A process-wide singleton that runs Runnables on the main thread by posting them to a handler for
 * the main looper, created on the first post. The instance and the handler both use double-checked
 * locking on volatile fields, so concurrent first calls create only one of each.
 */
package app.threading;

import android.os.Looper;

public final class MainThreadExecutor extends androidx.viewpager2.adapter.a_2 {
    public final MainHandlerProvider helper = new MainHandlerProvider();

    public static volatile MainThreadExecutor instance;

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        MainHandlerProvider mainHandlerProvider = this.helper;
        if (mainHandlerProvider.mainHandler == null) {
            synchronized (mainHandlerProvider.lock) {

                if (mainHandlerProvider.mainHandler == null) {
                    mainHandlerProvider.mainHandler = MainHandlerProvider.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        // Returns without waiting. The runnable runs later on the main thread, in queue order with
        // other posts.
        mainHandlerProvider.mainHandler.post(runnable);
    }
}
