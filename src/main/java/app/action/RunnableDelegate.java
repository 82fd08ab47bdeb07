/*
 * RxJava Action that adapts a plain Runnable, running it once each time run is called.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

public final class RunnableDelegate implements Action {
    public final Runnable delegate;
    public final int kind;

    public RunnableDelegate(int n, Runnable runnable) {
        this.kind = n;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        // Every kind runs the wrapped runnable
        switch (this.kind) {
            default: {
                this.delegate.run();
                return;
            }
            case 1: {
                this.delegate.run();
                return;
            }
            case 2: {
                this.delegate.run();
                return;
            }
            // Case 3 has no body, so it leaves the switch and reaches the call below, running the
            // delegate once like the other kinds.
            case 3: 
        }
        this.delegate.run();
    }
}
