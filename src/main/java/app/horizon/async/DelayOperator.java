/*
 * Supplies the retryWhen signal of a repeating scan: every error is re-emitted after a fixed
 * delay, and that emission resubscribes the scan.
 */
package app.horizon.async;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Retry handler of the periodic Wi-Fi scan: a failed scan stream is resubscribed one scan period
 * (10 units) after the error, instead of ending the scan.
 */
public final class DelayOperator implements Function<Flowable<Throwable>, Publisher<?>> {
    public final TimeUnit unit;

    public DelayOperator(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Publisher<?> apply(Flowable<Throwable> errors) {
        // The count is fixed at 10 and only the unit comes from the caller. TimeUnit.SECONDS
        // therefore means a 10-second wait per failure, with no limit on retries.
        return errors.delay(10L, unit);
    }
}
