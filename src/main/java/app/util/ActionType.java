/*
 * Static helpers: one formats a count of seconds as clock text, and the rest are empty calls.
 */
package app.util;

import java.util.Locale;

/**
 * Merged static helpers (the app's own code) called through app.util.ActionType. Only the member
 * the callers use is here: formatDuration turns a recording time in seconds into the clock text
 * the headlight screen shows; warn() is a log call whose arguments were stripped (the release build
 * logs nothing).
 */
public final class ActionType {

    private ActionType() {
    }

    /** Seconds as "HH:MM:SS". */
    public static String formatDuration(Integer seconds) {
        // Unboxing a null Integer throws a NullPointerException here.
        int total = seconds;
        // Example: 3725 gives 3725 / 3600 = 1, 62 % 60 = 2 and 5, so "01:02:05". %02d sets only a
        // minimum width, so 360000 seconds prints "100:00:00". Locale.ENGLISH keeps ASCII digits
        // under any device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60);
    }

    /** A warning log call whose arguments were stripped: nothing to do. */
    public static void warn() {
    }

    /** Stripped log calls (trace, log, reportCancelFailure): the release build logs nothing. */
    public static void trace() {
    }

    public static void log() {
    }

    public static void reportCancelFailure() {
    }
}
