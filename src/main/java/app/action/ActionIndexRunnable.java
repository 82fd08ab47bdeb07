/*
 * Adapts a connection state to RxJava's Action interface so that its release can be passed
 * wherever an Action is expected. The selector is stored beside it, but every branch in run makes
 * the same call, so its value does not change the outcome.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

import connection.ConnectionManager;

/**
 * Wraps a ConnectionManager.ConnectionState so it can run as a callback. run() calls
 * target.release() once.
 */
public final class ActionIndexRunnable implements Action {
    /**
     * Taken from the constructor's kind; 0 to 12 each have a case, and any other value falls to
     * default.
     */
    public final int selector;
    public final ConnectionManager.ConnectionState target;

    public ActionIndexRunnable(
            ConnectionManager.ConnectionState target, int kind
    ) {
        this.selector = kind;
        // target is not null-checked; a null target surfaces as a NullPointerException only when
        // run is called.
        this.target = target;
    }

    @Override
    public final void run() {
        // Case order does not matter: Java takes default only when no listed case matches,
        // wherever it sits, and each branch breaks after its one release call.
        switch (this.selector) {
            case 0: {
                target.release();
                break;
            }
            case 1: {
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
            case 5: {
                target.release();
                break;
            }
            default: {
                target.release();
                break;
            }
            case 7: {
                target.release();
                break;
            }
            case 8: {
                target.release();
                break;
            }
            case 9: {
                target.release();
                break;
            }
            case 10: {
                target.release();
                break;
            }
            case 11: {
                target.release();
                break;
            }
            case 6: {
                target.release();
                break;
            }
            case 12: {
                target.release();
                break;
            }
            case 2: {
                target.release();
                break;
            }
        }
        return;
    }
}
