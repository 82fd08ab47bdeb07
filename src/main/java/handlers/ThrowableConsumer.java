/*
 * Completion Action that accepts only kind 6, where it does nothing, and rejects every other kind.
 */
package handlers;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion lambda group. Kind 6 completes HeadLightViewModel2.setPowerState: the new stream
 * power shows through the camera's own LiveData, so there is nothing more to do.
 */
public final class ThrowableConsumer implements Action {
    public final int kind;

    public ThrowableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                return;
            default:
                // An unexpected kind throws IllegalStateException the first time the action runs,
                // which exposes a wrong constructor argument.
                throw new IllegalStateException("unknown ThrowableConsumer kind " + kind);
        }
    }
}
