// Stand-in for datatransport's Logging (Firebase is not served): tagged log lines.
package app.logging;
import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    /** getTag */
    public static String tag(String name) {
        // The tag is never truncated here; datatransport cuts tags to 23 characters on older
        // Android releases.
        return "TRuntime." + name;
    }

    public static void debug(String name, String message) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void info(String name, String message) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    /** d(name, format, arg) */
    public static void logValue(Object value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
