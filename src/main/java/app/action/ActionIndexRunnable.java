package app.action;

import io.reactivex.rxjava3.functions.Action;

import connection.ConnectionManager;

/**
 * Wraps a ConnectionManager.ConnectionState so it can run as a callback. run() calls
 * target.invoke() once.
 */
public final class ActionIndexRunnable implements Action {
    public final int selector;
    public final ConnectionManager.ConnectionState target;

    public ActionIndexRunnable(
            ConnectionManager.ConnectionState target, int kind
    ) {
        this.selector = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 0 to 12 and the default all make the same call, so any selector value, negative or
        // above 12, behaves identically.
        switch (this.selector) {
            case 0: {
                target.invoke();
                break;
            }
            case 1: {
                target.invoke();
                break;
            }
            case 3: {
                target.invoke();
                break;
            }
            case 4: {
                target.invoke();
                break;
            }
            case 5: {
                target.invoke();
                break;
            }
            default: {
                target.invoke();
                break;
            }
            case 7: {
                target.invoke();
                break;
            }
            case 8: {
                target.invoke();
                break;
            }
            case 9: {
                target.invoke();
                break;
            }
            case 10: {
                target.invoke();
                break;
            }
            case 11: {
                target.invoke();
                break;
            }
            case 6: {
                target.invoke();
                break;
            }
            case 12: {
                target.invoke();
                break;
            }
            case 2: {
                target.invoke();
                break;
            }
        }
        return;
    }
}
