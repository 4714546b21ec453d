// Stand-in for Firebase Crashlytics' log store (the app names it under R8's names; the crash
// service is not rebuilt): a log entry runs on the worker and goes to Logcat.
package crashcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventLogger {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
}
