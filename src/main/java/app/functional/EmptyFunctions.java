/*
 * Shared RxJava function objects that either do nothing or return a fixed answer: a no-op
 * runnable, action and consumers, an always-true predicate, a constant supplier, and an error
 * consumer that routes throwables to RxJavaPlugins. The six static instances have no fields, so a
 * single instance of each can serve every caller. ConstantCallable is the one type that holds
 * state, a single value fixed at construction.
 */
package app.functional;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.LongConsumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class EmptyFunctions {
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();
    public static final EmptyEmitter EMPTY_LONG_CONSUMER = new EmptyEmitter();
    public static final AlwaysTruePredicate ALWAYS_TRUE = new AlwaysTruePredicate();

    /**
     * Returns the same value from apply, call and get, so one object can act as a Callable,
     * Supplier or Function; the input to apply is ignored.
     */
    public static final class ConstantCallable<T, U> implements Callable<U>, Supplier<U>, Function<T, U> {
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
     * Ignores every value.
     */
    public static final class EmptyEmitter implements LongConsumer {
        public final void accept(long v) {
        }
    }

    public static final class AlwaysTruePredicate implements Predicate<Object> {
        /**
         * Accepts every object, including null.
         */
        public final boolean test(Object o) {
            return true;
        }
    }

    public static final class ErrorConsumer implements Consumer<Object> {
        // Forwards the error to the global error handler
        public final void accept(Object obj) throws Throwable {
            // Wraps the throwable in OnErrorNotImplementedException first; a non-Throwable
            // argument fails the cast and throws ClassCastException before anything reaches the
            // plugins.
            RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) obj));
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        /**
         * The fixed toString text lets this no-op be identified when printed.
         */
        public final String toString() {
            return "EmptyConsumer";
        }

        public final void accept(Object obj) {
        }
    }

    public static final class EmptyAction implements Action {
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
