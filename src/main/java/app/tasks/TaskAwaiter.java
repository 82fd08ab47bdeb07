package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import rc.i_2;

public final class TaskAwaiter {
    public static final <T> Object await(Task<T> task, bc.c_2 continuation) {
        try {
            Object result;
            // Fast path: a finished task is settled right away, without registering a listener.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                } else if (task.isCanceled()) {
                    // Cancellation without an exception surfaces as CancellationException.
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                } else {
                    result = task.getResult();
                }
            } else {
                i_2<Object> cancellable = new i_2<>(1, e5.a_2.a0(continuation));
                cancellable.t();

                // The listener is registered before s() is read.
                task.addOnCompleteListener(ad.a_2.a, new TaskContinuationListener(cancellable));
                result = cancellable.s();
            }
            return result;
        } catch (Throwable th) {
            // The task's checked exceptions pass through unwrapped. sneakyThrow never returns; its
            // return type only lets this be written as a throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
