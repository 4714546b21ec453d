// Stand-in for Firebase Crashlytics' core session (R8's names): its start time and its log store.
package crashcore;

public final class TraceSession {
    public final long startTime = System.currentTimeMillis();
    public final EventLogger eventLogger = new EventLogger();
    /** The same log store, under the other name the code uses. */
    public final EventLogger logger = eventLogger;
}
