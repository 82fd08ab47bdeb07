package app.rx;

/**
 * Only one thread calls the downstream at a time; others queue their signals for that thread to
 * replay in order.
 */
public final class SerializedProcessor<T> extends ProcessorBase<T> {
    public final ProcessorBase<T> downstream;
    public boolean emitting;
    public nb.a_2<Object> queue;
    public volatile boolean terminated;

    public SerializedProcessor(WrappedProcessor downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a() {
        if (terminated) {
            return;
        }
        nb.a_2<Object> q;
        synchronized (this) {
            // Rechecked because terminated may have been set after the unlocked read.
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new nb.a_2<>();
                    queue = q;
                }
                q.b(nb.d_2.COMPLETE);
                return;
            }
            emitting = true;
        }

        // No drain afterwards: terminated is set, so every later call returns before enqueueing.
        downstream.a();
    }

    @Override
    public final void c(T t) {
        if (terminated) {
            return;
        }
        nb.a_2<Object> q;
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new nb.a_2<>();
                    queue = q;
                }
                q.b(t);
                return;
            }
            emitting = true;
        }

        // Called outside the lock; a reentrant call from downstream sees emitting and queues,
        // keeping order.
        downstream.c(t);
        drainQueue();
    }

    @Override
    public final void g(md.c_2 d) {
        boolean cancel;
        // A subscription arriving after termination is cancelled, outside the lock.
        if (terminated) {
            cancel = true;
        } else {
            synchronized (this) {
                cancel = true;
                if (!terminated) {
                    if (emitting) {
                        nb.a_2<Object> q = queue;
                        if (q == null) {
                            q = new nb.a_2<>();
                            queue = q;
                        }
                        q.b(new nb.d_2.c_2(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            d.cancel();
        } else {
            downstream.g(d);
            drainQueue();
        }
    }

    @Override
    public final void m(md.b_2<? super T> s) {
        downstream.b(s);
    }

    // Replays queued notifications to the downstream until nothing is left
    public final void drainQueue() {
        for (; ; ) {
            nb.a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // Detached under the lock so others can fill a fresh queue during replay; emitting
                // clears only once none remains.
                queue = null;
            }
            q.a(downstream);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error after termination never reaches the downstream; it goes to qb.a_2.a instead.
        if (terminated) {
            qb.a_2.a(t);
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
                    nb.a_2<Object> q = queue;
                    if (q == null) {
                        q = new nb.a_2<>();
                        queue = q;
                    }
                    Object error = new nb.d_2.b_2(t);
                    q.a[0] = error;
                    return;
                }
                emitting = true;
            }
        }

        if (reportError) {
            qb.a_2.a(t);
        } else {
            downstream.onError(t);
        }
    }
}
