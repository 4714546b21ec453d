/*
 * Builds Handlers whose messages are asynchronous for a given Looper, and holds the main-thread
 * handler along with the lock that guards its one-time creation. The constructor also builds a
 * four-thread pool whose threads come from NamedThreadFactory and are named arch_disk_io_ followed
 * by a counter.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class MainHandlerProvider extends androidx.viewpager2.adapter.a_2 {
    /**
     * Guards the one-time creation of mainHandler; MainThreadExecutor synchronizes on it.
     */
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public MainHandlerProvider() {
        // The created pool is not kept.
        Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.create(looper);
        }
        // Below API 28 the async constructor is reached by reflection. Any reflective failure
        // falls back to an ordinary, synchronous Handler on the same looper.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
