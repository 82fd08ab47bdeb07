package app.functional;

import java.util.concurrent.Callable;

import ya.a_2;
import ya.b_2;
import ya.c_2;
import ya.d_2;
import ya.e_2;
import ya.f_2;

/**
 * Shared singleton no-op implementations. None of the classes hold state, so one instance of each
 * can be reused everywhere.
 */
public final class EmptyFunctions {
    public static final EmptyRunnable emptyRunnable = new EmptyRunnable();
    public static final EmptyAction emptyAction = new EmptyAction();
    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();
    public static final ErrorConsumer errorConsumer = new ErrorConsumer();
    public static final EmptyEmitter emptyEmitter = new EmptyEmitter();
    public static final AlwaysTruePredicate alwaysTrue = new AlwaysTruePredicate();

    /**
     * Every entry point returns the same value and ignores any argument. A null value is returned
     * as-is.
     */
    public static final class ConstantCallable<T, U> implements Callable<U>, f_2<U>, c_2<T, U> {
        public final U value;

        public ConstantCallable(U value) {
            this.value = value;
        }

        public U apply(T t) {
            return this.value;
        }

        public U call() {
            return this.value;
        }

        public U get() {
            return this.value;
        }
    }

    /**
     * Declares no members of its own.
     */
    public static final class EmptyEmitter implements d_2 {
    }

    /**
     * Accepts every input, including null.
     */
    public static final class AlwaysTruePredicate implements e_2<Object> {
        public final boolean f(Object o) {
            return true;
        }
    }

    public static final class ErrorConsumer implements b_2<Object> {
        // Forwards the error to the global error handler
        public final void b(Object obj) throws Throwable {
            // The cast assumes obj is a Throwable. Any other type throws ClassCastException before
            // the handler is reached.
            qb.a_2.a(new xa.c_2((Throwable) obj));
        }
    }

    public static final class EmptyConsumer implements b_2<Object> {
        public final String toString() {
            return "EmptyConsumer";
        }

        public final void b(Object obj) {
        }
    }

    public static final class EmptyAction implements a_2 {
        public final String toString() {
            return "EmptyAction";
        }

        public final void run() {
        }
    }

    public static final class EmptyRunnable implements Runnable {
        public final String toString() {
            return "EmptyRunnable";
        }

        public final void run() {
        }
    }
}
