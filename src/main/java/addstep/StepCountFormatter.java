/*
 * Turns a zero-based seek bar index into the one-based text shown beside it.
 */
package addstep;

import kotlin.jvm.functions.Function1;

/**
 * Lambda group of the over-current protection step: formats the sleep-time seek bar value.
 * Kind 1: the value the key config task sends (index + 1), shown as a number.
 */
public final class StepCountFormatter implements Function1 {
    public final int kind;

    public StepCountFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is never read, so every instance adds one. Example: index 0 gives "1" and index 9
        // gives "10"; an argument that is not an Integer throws ClassCastException.
        return String.valueOf(((Integer) obj).intValue() + 1);
    }
}
