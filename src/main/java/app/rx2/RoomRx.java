/*
 * Builds a Flowable that runs a callable again for every signal from a TaskCallback source on a
 * Room database. The chosen executor hosts subscription, disposal, delivery and each callable run.
 * lock is the value TableObserver pushes as its signal.
 */
package app.rx2;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.callbacks.TaskCallback;

public final class RoomRx {
    public static final Object lock = new Object();

    /**
     * Builds a stream that re-runs {@code callable} on the database executor whenever one of the tables changes.
     */
    public static Flowable createObservable(RoomDatabase database, boolean inTransaction, String[] strArr, Callable callable) {
        Executor executor;
        // inTransaction selects the transaction executor. Otherwise the query executor is used, and a null executor
        // fails before any stream is built.
        if (inTransaction) {
            executor = database.getTransactionExecutor();
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
        } else {
            executor = database.getQueryExecutor();
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                throw null;
            }
        }
        Scheduler scheduler = Schedulers.single();
        Scheduler executorScheduler = Schedulers.from(executor);
        MaybeFromCallable callableSupplier = new MaybeFromCallable<>(callable);
        TaskCallback source = new TaskCallback(1, strArr, database);
        int size = Flowable.bufferSize();
        // With LATEST, a signal that arrives while downstream has no outstanding request replaces
        // the pending one, instead of failing with a backpressure error.
        Flowable subscribed = new FlowableCreate<>(source, BackpressureStrategy.LATEST).subscribeOn(executorScheduler);
        // observeOn delivers each signal on the executor, so the mapped Maybe is subscribed there
        // and the callable runs on that executor.
        Flowable flowable = new FlowableUnsubscribeOn<>(subscribed, executorScheduler).observeOn(executorScheduler);
        // Kind 0 returns the same MaybeFromCallable for every signal. It calls the callable anew
        // on each subscription, and a null result completes without emitting.
        TaggedCallback mapper = new TaggedCallback(callableSupplier, 0);
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // With delayErrors set to false, one throwing callable run ends the whole stream.
        return new FlowableFlatMapMaybe<>(flowable, mapper, false, Integer.MAX_VALUE);
    }
}
