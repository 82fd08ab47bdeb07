/*
 * Adapts a plain Runnable to an RxJava Action so it can be passed wherever an Action callback is
 * expected, and run() forwards to that Runnable.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

public final class ConditionalRunnable implements Action {

    public final int kind;

    public final Runnable action;

    public ConditionalRunnable(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Every kind runs the same Runnable. Only kind 2 checks for null, so a null action throws
        // NullPointerException for kinds 0, 1, 3 and any other value.
        switch (this.kind) {
            case 0: {
                this.action.run();
                break;
            }
            case 1: {
                this.action.run();
                break;
            }
            case 2: {
                if (this.action != null) {
                    this.action.run();
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                this.action.run();
                break;
            }
            default: {
                this.action.run();
            }
        }
    }

}
