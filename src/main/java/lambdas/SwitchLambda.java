/*
 * Identity mapper that returns its input unchanged for kind 20 and rejects every other kind.
 */
package lambdas;

import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group (kind). Kind 20 (app.camera.task.StreamStateTask, a disconnected device's group
 * refresh): the mapper after the group's [left, right] address lists were reported; it passes
 * the lists on unchanged (the result goes to the empty consumer).
 */
public final class SwitchLambda implements Function<Object, Object> {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // The kind check runs on every call, so a wrong kind fails on the first emitted value, not
        // at construction.
        if (kind != 20) throw new IllegalStateException("unknown SwitchLambda kind " + kind);
        return value;
    }
}
