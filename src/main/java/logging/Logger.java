/*
 * A no-op logging entry point: log() takes no arguments and has no effect.
 */
package logging;

/**
 * The app's debug-log helper as the ghost box connection listener calls it: the message was
 * stripped from the release build, so the call carries nothing and does nothing.
 */
public final class Logger {
    private Logger() {
    }

    public static void log() {
    }
}
