/*
 * Lets the release of a ConnectionManager.ConnectionState be handed to RxJava as an Action, for
 * example as a completion or disposal callback. The state is captured at construction, and each
 * call to run() issues one release() on it. Registering the same instance in two places therefore
 * releases twice.
 */
package app.action;

import connection.ConnectionManager;
import io.reactivex.rxjava3.functions.Action;

/**
 * Every kind, including values outside 0 to 9, just calls task.release(), so kind has no effect
 * on behaviour. A null task throws NullPointerException.
 */
public final class ConnectionRunnable implements Action {

    public final int kind;

    public final ConnectionManager.ConnectionState task;

    public ConnectionRunnable(ConnectionManager.ConnectionState task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Each case ends with break and the default comes last, so no case falls through. A change
        // made to one case affects only that kind.
        switch (this.kind) {
            case 0: {
                this.task.release();
                break;
            }
            case 1: {
                this.task.release();
                break;
            }
            case 2: {
                this.task.release();
                break;
            }
            case 3: {
                this.task.release();
                break;
            }
            case 4: {
                this.task.release();
                break;
            }
            case 5: {
                this.task.release();
                break;
            }
            case 6: {
                this.task.release();
                break;
            }
            case 7: {
                this.task.release();
                break;
            }
            case 8: {
                this.task.release();
                break;
            }
            case 9: {
                this.task.release();
                break;
            }
            default: {
                this.task.release();
            }
        }
    }

}
