/*
 * OnCompleteListener that resumes a waiting coroutine continuation with the outcome of a finished
 * Task: its value, its failure wrapped by ResultKt.createFailure, or a cancellation. TaskAwaiter
 * registers it only for tasks that are still running when awaited.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskContinuationListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<Object> continuation;

    public TaskContinuationListener(CancellableContinuationImpl<Object> continuation) {
        this.continuation = continuation;
    }

    public final void onComplete(Task<TResult> task) {
        Exception exception = task.getException();
        // As in TaskAwaiter, an exception takes precedence over the cancelled flag.
        if (exception == null) {
            if (task.isCanceled()) {
                // A cancelled task with no exception is passed on through cancel with null rather than
                // resumed with a value.
                this.continuation.cancel(null);
                return;
            } else {
                // The raw result is treated as a successful Result value when the continuation
                // resumes.
                this.continuation.resumeWith(task.getResult());
                return;
            }
        }
        CancellableContinuation<Object> cont = this.continuation;

        cont.resumeWith(ResultKt.createFailure(exception));
    }
}
