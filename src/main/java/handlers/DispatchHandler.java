/*
 * Logs a failed timer stream as a warning tagged DispatchHandler, with the kind number, so the
 * error ends the stream without reaching the screen.
 */
package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of timer streams (kind 19: the play screen's position tick); logged only.
 */
public final class DispatchHandler implements Consumer<Throwable> {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.w("DispatchHandler", "stream " + kind + " failed", throwable);
    }
}
