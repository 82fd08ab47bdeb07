/*
 * Suspends a coroutine until a Play services Task finishes. A task that is already complete is
 * unwrapped at once; otherwise a cancellable continuation is handed to TaskContinuationListener,
 * and getResult either suspends or returns the value. Any exception from the task, including
 * checked ones, is rethrown without being declared, through sneakyThrow.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskAwaiter {
    public static final <T> Object await(Task<T> task, Continuation continuation) {
        try {
            Object result;
            if (task.isComplete()) {
                Exception exception = task.getException();
                // The exception is checked before the cancelled flag, so a failed task reports its
                // exception even if it is also marked cancelled.
                if (exception != null) {
                    throw exception;
                } else if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                } else {
                    result = task.getResult();
                }
            } else {
                CancellableContinuationImpl<Object> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                cancellable.initCancellability();

                // The listener is registered before getResult() is read; it runs on the completing thread.
                task.addOnCompleteListener(Runnable::run, new TaskContinuationListener(cancellable));
                // Returns the suspension marker if the listener has not run yet, or the value if
                // the listener has already resumed the continuation.
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable th) {
            // sneakyThrow never returns, so this throw statement is never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
