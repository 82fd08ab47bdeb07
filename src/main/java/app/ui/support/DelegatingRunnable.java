/*
 * Wraps a Runnable as an RxJava Action so it can be used where an Action is expected. run()
 * forwards to the runnable whatever the variant is; the variant only decides how a null runnable
 * is handled.
 */
package app.ui.support;

import io.reactivex.rxjava3.functions.Action;

public final class DelegatingRunnable implements Action {
    // Identifies the call site; every variant delegates to the wrapped runnable.
    public final int variant;
    public final Runnable runnable;

    public DelegatingRunnable(int variant, Runnable runnable) {
        this.variant = variant;
        this.runnable = runnable;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Variants 0 through 7 call the runnable directly, so they need a non-null runnable or
        // run() throws NullPointerException. Any other variant checks first and does nothing when
        // the runnable is null.
        switch (this.variant) {
            case 0:
                this.runnable.run();
                return;
            case 1:
                this.runnable.run();
                return;
            case 2:
                this.runnable.run();
                return;
            case 3:
                this.runnable.run();
                return;
            case 4:
                this.runnable.run();
                return;
            case 5:
                this.runnable.run();
                return;
            case 6:
                this.runnable.run();
                return;
            case 7:
                this.runnable.run();
                return;
            default:
                Runnable runnable = this.runnable;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
