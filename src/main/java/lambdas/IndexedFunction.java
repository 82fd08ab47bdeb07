/*
 * Maps an incoming tick to a value chosen by kind and ignores the tick itself.
 */
package lambdas;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function lambda group. Case 19 turns the idle timer's tick into "timed out" (true). Cases 18
 * (ZalveVioViewModel) and 20 (CameraViewModel) turn the one-second tick into the current time in
 * milliseconds, which the clock text shows; case 17 does the same for the headlight view models.
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 17:
            case 18:
            case 20:
                // The clock is read when apply runs, so a one-second tick yields times about 1000
                // ms apart.
                return Long.valueOf(System.currentTimeMillis());
            case 19:
                return Boolean.TRUE;
            default:
                // An unknown kind throws IllegalStateException on the first tick.
                throw new IllegalStateException("unknown IndexedFunction kind " + kind);
        }
    }
}
