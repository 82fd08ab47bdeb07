// Stand-in for Crashlytics' CrashlyticsController as the send task reads it (Firebase is not served): its executor.
package app.crashreport;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CrashReportManager {
    public final Executor executor;

    public CrashReportManager() {
        this(Executors.newSingleThreadExecutor());
    }

    public CrashReportManager(Executor executor) {
        this.executor = executor;
    }
}
