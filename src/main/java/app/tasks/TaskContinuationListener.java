package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rc.h_2;
import rc.i_2;

public final class TaskContinuationListener<TResult> implements OnCompleteListener<TResult> {
    public final h_2<Object> continuation;

    public TaskContinuationListener(i_2<Object> continuation) {
        this.continuation = continuation;
    }

    /**
     * The checks run in order. An exception wins over cancellation, and only a task with neither
     * has its result read.
     */
    public final void onComplete(Task<TResult> task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                // A cancelled task with no exception is passed on through g with null rather than
                // resumed with a value.
                this.continuation.g(null);
                return;
            } else {
                this.continuation.resumeWith(task.getResult());
                return;
            }
        }
        h_2<Object> cont = this.continuation;

        cont.resumeWith(e5.a_2.K(exception));
    }
}
