// Stand-in for Crashlytics' Utils (Firebase is not served): the executor its task helpers run on.
package o7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    /** The single background executor. */
    public static final ExecutorService a = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crashlytics Exception Handler");
        thread.setDaemon(true);
        return thread;
    });

    private n0_2() {
    }
}
