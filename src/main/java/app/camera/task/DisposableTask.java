/*
 * Wraps a target and a kind as an Rx Action. run casts the target according to its kind and throws
 * for any kind it does not know.
 */
package app.camera.task;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * Lambda group of Actions (target, kind). Kind 0 (RecordingJob.stop): the job's run is disposed
 * (on the computation scheduler).
 */
public final class DisposableTask implements Action {
    public final Object target;
    public final int kind;

    public DisposableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Disposable) target).dispose();
                // For kind 0 the target must be a Disposable, or the cast throws
                // ClassCastException.
                return;
            default:
                throw new IllegalStateException("unknown DisposableTask kind " + kind);
        }
    }
}
