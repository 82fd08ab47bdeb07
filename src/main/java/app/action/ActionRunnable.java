/*
 * Adapts a connection state to RxJava's Action so its release can run as a callback; the stored
 * selector picks a case, but cases 0 to 4 and default all make the same call.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import connection.ConnectionManager;

/**
 * Runs target.release() once per run() call.
 */
public final class ActionRunnable implements Action {
    public final int selector;
    public final ConnectionManager.ConnectionState target;

    public ActionRunnable(
            ConnectionManager.ConnectionState target, int kind
    ) {
        this.selector = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // default sits mid-switch yet is taken only for values other than 0 to 4, such as -1 or 5,
        // because listed cases match first.
        switch (this.selector) {
            case 0: {
                target.release();
                break;
            }
            default: {
                target.release();
                break;
            }
            case 2: {
                target.release();
                break;
            }
            case 3: {
                target.release();
                break;
            }
            case 4: {
                target.release();
                break;
            }
            case 1: {
                target.release();
                break;
            }
        }
        return;
    }
}
