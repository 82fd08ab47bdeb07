/*
 * Builds the signal stream for retryWhen: each upstream error is re-emitted one second later, and
 * that emission makes retryWhen resubscribe the source.
 */
package app.functional;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * retryWhen handlers (kind). Kind 7 (WCVideoView.prepare): a player that failed is prepared again
 * one second later, for as long as the prepare lives.
 */
public final class RetryHandler implements Function<Flowable<Throwable>, Flowable<Object>> {
    public final int kind;

    public RetryHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Flowable<Object> apply(Flowable<Throwable> errors) {
        if (kind != 7) throw new IllegalStateException("unknown RetryHandler kind " + kind);
        // delay re-emits every error, so retries never stop while the chain is subscribed. The map
        // only widens the element type to Object.
        return errors.delay(1L, TimeUnit.SECONDS).map(error -> (Object) error);
    }
}
