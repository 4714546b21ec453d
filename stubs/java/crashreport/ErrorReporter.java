// Stand-in for FirebaseCrashlytics (R8's names; the crash service is not rebuilt): one session,
// and recorded exceptions go to Logcat.
package crashreport;

import android.util.Log;

import crashcore.TraceSession;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public final TraceSession session = new TraceSession();
    /** The same session, under the other name the code uses. */
    public final TraceSession core = session;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "Recorded exception", throwable);
    }
}
