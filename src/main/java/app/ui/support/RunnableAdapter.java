/*
 * Wraps a Runnable as an RxJava Action so a plain task can be used where RxJava expects an Action.
 * The stored kind only selects a switch branch, and every branch, including default, runs the task
 * once.
 */
package app.ui.support;

public final class RunnableAdapter implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Runnable task;

    public RunnableAdapter(int i, Runnable runnable) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                task.run();
                return;
            case 1:
                task.run();
                return;
            case 2:
                task.run();
                return;
            case 3:
                task.run();
                return;
            default:
                task.run();
                return;
        }
    }
}
