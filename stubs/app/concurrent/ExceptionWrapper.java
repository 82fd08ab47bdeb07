// Stand-in for Firebase concurrent's exception reporting executor (Firebase is not served): a failure
// of a task it runs is reported, then rethrown.
package app.concurrent;

import android.util.Log;

public final class ExceptionWrapper {
    /** report: logs the failure. */
    public void report(Exception e) {
        Log.e("Firebase", "task failed", e);
    }

    /** The callback a task's failure goes to. */
    public interface ExceptionCallback {
    }

    /** The wrapper's own callback. */
    public static final class ExceptionHandler implements ExceptionCallback {
        public final ExceptionWrapper this$0;

        public ExceptionHandler(ExceptionWrapper wrapper) {
            this$0 = wrapper;
        }
    }
}
