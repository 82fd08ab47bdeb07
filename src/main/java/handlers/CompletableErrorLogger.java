/*
 * Logs a failed light command as a warning under its own tag, with the kind number in the text and
 * the stack trace attached.
 */
package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs the failure of a light command (kind 7: set brightness).
 */
public final class CompletableErrorLogger implements Consumer<Throwable> {
    public final int kind;

    public CompletableErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.w("CompletableErrorLogger", "command " + kind + " failed", throwable);
    }
}
