// Stand-in for Crashlytics' report-send callable (Firebase is not served): there is no backend, so
package app.crashreport;
// sending completes at once with nothing sent.
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CrashReportSender implements Callable<Task<Void>> {
    public final CrashReportManager manager;
    public final Object reportData;

    public CrashReportSender(CrashReportManager manager, Object reportData) {
        this.manager = manager;
        this.reportData = reportData;
    }

    @Override
    public Task<Void> call() {
        return Tasks.forResult(null);
    }
}
