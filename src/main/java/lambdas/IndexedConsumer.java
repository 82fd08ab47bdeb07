/*
 * Logs a failed stream as a warning tagged IndexedConsumer, with the kind number and the stack
 * trace, since no screen receives the error.
 */
package lambdas;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer lambda group for streams without a screen to report to. Case 20: the preset
 * list query failed; the error is logged.
 */
public final class IndexedConsumer implements Consumer<Throwable> {
    public final int kind;

    public IndexedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.w("IndexedConsumer", "stream " + kind + " failed", throwable);
    }
}
