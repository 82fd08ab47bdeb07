// Stand-in for Crashlytics' ExecutorUtils holder (Firebase is not served).
package app.crashreport;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
