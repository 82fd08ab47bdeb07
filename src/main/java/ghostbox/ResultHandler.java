/*
 * Supplies a do-nothing Action as the completion callback of ghost box key commands.
 */
package ghostbox;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion actions of the ghost box screen's key commands (kind 0: a key tap was sent, kind 1: the
 * follow-up sent to the keypad after a child was removed). Nothing is left to do on success: the
 * tasks store their results themselves.
 */
public final class ResultHandler implements Action {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    /**
     * run behaves the same for every kind and returns at once.
     */
    @Override
    public final void run() {
    }
}
