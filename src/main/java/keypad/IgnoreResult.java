/*
 * Completion Action that does nothing for any kind, used where a keypad task's success needs no
 * follow-up.
 */
package keypad;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion actions of the virtual keypad's background tasks whose success needs no follow-up
 * (kind 3: the status update sent when the screen opens).
 */
public final class IgnoreResult implements Action {
    public final int kind;

    public IgnoreResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
