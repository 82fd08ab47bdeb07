/*
 * Empty completion Action for keypad key commands; run ignores kind and returns at once.
 */
package keypad;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion actions of the virtual keypad's key commands (kind 2: a key was sent; kind 4: the node
 * task after a ghost box connected). The tasks store their own results, so nothing is left to do.
 */
public final class ResultMapper implements Action {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
