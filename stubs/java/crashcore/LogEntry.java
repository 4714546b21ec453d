// Stand-in for Firebase Crashlytics' log write task (R8's names): writes the message to Logcat
// with its time since the session started.
package crashcore;

import android.util.Log;

public final class LogEntry implements Runnable {
    private final long time;
    private final String message;

    public LogEntry(EventLogger logger, long time, String message) {
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        Log.i("Crashlytics", time + " " + message);
    }
}
