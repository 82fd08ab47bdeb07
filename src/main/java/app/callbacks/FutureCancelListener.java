/*
 * Bridges a coroutine Deferred to a listenable future through its single argument, a Throwable or
 * null. A CancellationException cancels the Completer's future, any other Throwable fails it, and
 * null sets it to the Deferred's completed value. Every branch first marks the Completer as having
 * attempted a set. Only when the delegate accepts the outcome does it drop the Completer's tag,
 * future and cancellationFuture references.
 */
package app.callbacks;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function1;

import futures.Completer;
import futures.SafeFuture;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FutureCancelListener extends Lambda implements Function1 {
    public final Completer<Object> completer;
    public final Deferred<Object> continuation;

    public FutureCancelListener(Completer<Object> completer, Deferred<Object> continuation) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function, matching
        // Function1.
        super(1);
        this.completer = completer;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        Completer<Object> completer = this.completer;
        boolean wasSet;
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                completer.attemptedSetting = true;
                SafeFuture<Object> future = completer.future;
                // A null future, or a delegate whose cancel returns false, leaves wasSet false, so
                // the Completer keeps its references.
                if (future != null && future.delegate.cancel(true)) {
                    wasSet = true;
                } else {
                    wasSet = false;
                }
                if (wasSet) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellationFuture = null;
                }
            } else {
                completer.attemptedSetting = true;
                SafeFuture<Object> future2 = completer.future;
                if (future2 != null && future2.delegate.setException(throwable)) {
                    wasSet = true;
                } else {
                    wasSet = false;
                }
                if (wasSet) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellationFuture = null;
                }
            }
        } else {
            // Reached only with a null cause. getCompleted throws if the Deferred has not
            // completed, so this listener must run after completion.
            Object result = this.continuation.getCompleted();
            completer.attemptedSetting = true;
            SafeFuture<Object> future3 = completer.future;
            if (future3 != null && future3.delegate.set(result)) {
                wasSet = true;
            } else {
                wasSet = false;
            }
            if (wasSet) {
                completer.tag = null;
                completer.future = null;
                completer.cancellationFuture = null;
            }
        }
        return Unit.INSTANCE;
    }
}
