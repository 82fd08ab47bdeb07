/*
 * Serializes calls into a downstream processor so that onSubscribe, onNext, onError and onComplete
 * reach it one at a time even when callers race. The first caller to find emitting false under the
 * monitor becomes the emitter and calls the downstream outside the lock, while concurrent callers
 * append their notification to the shared queue for the emitter to replay through drainQueue. Once
 * onComplete or onError sets terminated, later values are dropped, subscriptions cancelled and
 * extra errors sent to RxJavaPlugins.onError.
 */
package app.rx;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedProcessor<T> extends ProcessorBase<T> {
    public final ProcessorBase<T> downstream;
    /**
     * True while one thread holds the right to call the downstream; read and written only inside
     * synchronized (this).
     */
    public boolean emitting;
    /**
     * Created lazily with 4-slot segments and reset to null by drainQueue once taken, so null
     * means nothing is pending.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked check at the top of each method sees a termination; each method
     * checks again under the lock because another thread may terminate between the two reads.
     */
    public volatile boolean terminated;

    public SerializedProcessor(ProcessorBase<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        if (terminated) {
            return;
        }
        AppendOnlyLinkedArrayList<Object> q;
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // No drain follows: the thread that set emitting replays this completion when its
                // drainQueue reaches it.
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        // Reached only when nobody was emitting, and emitting is cleared only with a null queue,
        // so nothing is pending and no drain is needed.
        downstream.onComplete();
    }

    @Override
    public final void onNext(T t) {
        if (terminated) {
            return;
        }
        AppendOnlyLinkedArrayList<Object> q;
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);
        drainQueue();
    }

    @Override
    public final void onSubscribe(Subscription d) {
        boolean cancel;
        if (terminated) {
            cancel = true;
        } else {
            synchronized (this) {
                cancel = true;
                if (!terminated) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            // Reached only when the processor is already terminated; the new upstream is cancelled
            // rather than passed on.
            d.cancel();
        } else {
            downstream.onSubscribe(d);
            drainQueue();
        }
    }

    @Override
    protected final void subscribeActual(Subscriber<? super T> s) {
        downstream.subscribe(s);
    }

    // Replays queued notifications to the downstream until nothing is left
    public final void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // Replayed outside the lock so producers can keep queueing; emitting stays true
            // meanwhile, so the loop picks up anything they add and exits only on a null queue.
            q.accept(downstream);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error after termination never reaches the downstream; it goes to RxJavaPlugins.onError instead.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                reportError = false;
                terminated = true;

                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object error = NotificationLite.error(t);
                    // setFirst writes the error into the queue's first slot instead of appending
                    // it, so the drain meets it before entries queued earlier.
                    q.setFirst(error);
                    return;
                }
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }
}
