/*
 * Maps each item of a Flowable to a CompletableSource and runs them one at a time, in order,
 * completing once the source is done and every inner completable has finished.
 * FlatMapCompletableSubscriber queues upstream items through its base class. Its drain loop polls
 * one item only while no inner completable is active, subscribes the mapped source with the shared
 * InnerObserver, and replenishes demand in batches. InnerObserver clears active on completion and
 * drains again. Errors end the flow according to errorMode, which this operator fixes at 1.
 */
package reactive.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SimpleQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Flowable;

public final class FlatMapCompletableOperator<T> extends Completable {

  public final Flowable<T> source;
  public final Function<? super T, ? extends CompletableSource> mapper;
  public final int errorMode;
  public final int prefetch;

  /**
   * Raw parameter types; errorMode is always 1 and prefetch is always 2 here.
   */
  public FlatMapCompletableOperator(Flowable source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
    this.errorMode = 1;
    this.prefetch = 2;
  }

  @Override
  protected final void subscribeActual(CompletableObserver o) {
    // A new subscriber per downstream, so the queue, counters and active flag are never shared
    // between subscriptions.
    FlatMapCompletableSubscriber<T> parent = new FlatMapCompletableSubscriber<>(o, mapper, errorMode, prefetch);
    source.subscribe(parent);
  }

  public static final class FlatMapCompletableSubscriber<T> extends BaseFlowDrainSubscriber<T>
      implements Disposable {

    public final CompletableObserver downstream;
    public final Function<? super T, ? extends CompletableSource> mapper;

    public final InnerObserver inner;

    /**
     * True while an inner completable is running. drain polls the next item only when it is false,
     * which keeps inners sequential.
     */
    public volatile boolean active;

    /**
     * Counts items taken from the queue since the last request to upstream; it is not used under
     * sync fusion.
     */
    public int consumed;

    public FlatMapCompletableSubscriber(
        CompletableObserver downstream,
        Function mapper,
        int errorMode,
        int prefetch) {
      super(prefetch, errorMode);
      this.downstream = downstream;
      this.mapper = mapper;
      this.inner = new InnerObserver(this);
    }

    /**
     * Follows the base dispose(): the counter stays raised so drain never runs again, and a drain
     * already running clears the queue itself.
     */
    @Override
    public final void dispose() {
      this.cancelled = true;
      // Cancelling upstream first stops new items before the inner work is disposed.
      this.upstream.cancel();

      DisposableHelper.dispose(this.inner);

      this.errors.tryTerminateAndReport();

      // Claims the counter only if no drain is running, then clears the queue.
      if (getAndIncrement() == 0) {
        this.queue.clear();
      }
    }

    @Override
    public final boolean isDisposed() {
      return this.cancelled;
    }

    @Override
    public final void drain() {
      if (getAndIncrement() != 0) {
        return;
      }

      int m = this.errorMode;
      SimpleQueue<T> q = this.queue;
      AtomicThrowable e = this.errors;
      // Copied once, since fused is fixed after onSubscribe.
      boolean fused = this.fused;

      for (;;) {

        if (this.cancelled) {
          q.clear();
          return;
        }

        if (e.get() != null) {
          // errorMode 1 terminates at once, even while an inner completable runs; mode 2 waits
          // until the inner finishes.
          if (m == 1 || (m == 2 && !this.active)) {
            q.clear();
            e.tryTerminateConsumer(this.downstream);
            return;
          }
        }

        if (!this.active) {

          boolean d = this.done;

          T item;
          boolean empty;

          try {
            item = q.poll();
            empty = item == null;
          } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            this.upstream.cancel();
            e.tryAddThrowableOrReport(ex);
            e.tryTerminateConsumer(this.downstream);
            return;
          }

          if (d && empty) {
            // Sends onComplete when no error is held, or the held error through onError.
            e.tryTerminateConsumer(this.downstream);
            return;
          }

          if (!empty) {
            int p = this.prefetch;
            // limit is half of prefetch, rounded up: prefetch 2 gives 2 - 1 = 1, so each item
            // taken requests one more; prefetch 8 gives 4, so every fourth item requests 4.
            int limit = p - (p >> 1);

            // Under sync fusion the queue holds everything already, so no demand is requested.
            if (!fused) {
              int c = this.consumed + 1;
              if (c == limit) {
                this.consumed = 0;
                this.upstream.request(limit);
              } else {
                this.consumed = c;
              }
            }

            CompletableSource cs;

            try {
              Object next = this.mapper.apply(item);
              Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
              cs = (CompletableSource) next;
            } catch (Throwable ex) {
              Exceptions.throwIfFatal(ex);
              // A mapper failure drops the queued items, cancels upstream and terminates the
              // downstream with the failure.
              q.clear();
              this.upstream.cancel();
              e.tryAddThrowableOrReport(ex);
              e.tryTerminateConsumer(this.downstream);
              return;
            }

            // active is set before subscribing because the inner source may finish inside cs.subscribe,
            // and its onComplete() must find active already true.
            this.active = true;

            cs.subscribe(this.inner);
          }
        }

        // A signal that arrived while looping raised the counter, so the loop runs again until
        // every missed signal is handled.
        if (decrementAndGet() == 0) {
          return;
        }
      }
    }

    /**
     * One instance is reused for every inner completable. Its reference holds the current inner's
     * Disposable, so dispose on the parent reaches the running inner.
     */
    public static final class InnerObserver extends AtomicReference<Disposable>
        implements CompletableObserver {
      public final FlatMapCompletableSubscriber<?> parent;

      public InnerObserver(FlatMapCompletableSubscriber<?> parent) {
        this.parent = parent;
      }

      @Override
      public final void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
      }

      @Override
      public final void onError(Throwable e) {
        FlatMapCompletableSubscriber<?> p = this.parent;
        if (p.errors.tryAddThrowableOrReport(e)) {
          // errorMode 1 terminates the downstream directly from the inner error. It cancels
          // upstream, then claims the counter without releasing it so drain never runs again,
          // clearing the queue only when no drain was running.
          if (p.errorMode == 1) {
            p.upstream.cancel();
            p.errors.tryTerminateConsumer(p.downstream);
            if (p.getAndIncrement() == 0) {
              p.queue.clear();
            }
          } else {
            // Other modes clear active and let drain decide whether to report the error or
            // continue.
            p.active = false;
            p.drain();
          }
        }
      }

      @Override
      public final void onComplete() {
        FlatMapCompletableSubscriber<?> p = this.parent;
        // Clearing active lets drain poll the next item, or finish if the source is done and the
        // queue is empty.
        p.active = false;
        p.drain();
      }
    }
  }
}
