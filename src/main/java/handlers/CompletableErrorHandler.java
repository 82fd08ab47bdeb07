/*
 * Logs a failed light command as a warning tagged CompletableErrorHandler, with the kind number in
 * the text; nothing is retried or shown.
 */
package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of fire-and-forget light commands (kind 5: switch the rock light on or off). The
 * failure is only logged; the stored row keeps showing the light's last known state.
 */
public final class CompletableErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public CompletableErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Passing the throwable as the third argument keeps its stack trace in the log.
        Log.w("CompletableErrorHandler", "command " + kind + " failed", throwable);
    }
}
