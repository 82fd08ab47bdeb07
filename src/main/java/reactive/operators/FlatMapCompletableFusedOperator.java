package reactive.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SimpleQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

/**
 * Same flow as FlatMapCompletableOperator, but over an Observable source, with errorMode 1 and prefetch 2
 * fixed here.
 */
public final class FlatMapCompletableFusedOperator<T> extends Completable {

  public final Observable<T> source;
  public final Function<? super T, ? extends CompletableSource> mapper;
  public final int errorMode;
  public final int prefetch;

  public FlatMapCompletableFusedOperator(Observable source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
    this.errorMode = 1;
    this.prefetch = 2;
  }

  @Override
  protected final void subscribeActual(CompletableObserver o) {
    Observable<T> source0 = source;
    // a source that already holds its single value is mapped right away
    if (source0 instanceof Supplier) {
      Supplier supplier = (Supplier) source0;
      boolean fail = false;
      CompletableSource cs = null;
      try {
        // supplier.get() runs once, at subscription time.
        Object item = supplier.get();
        if (item != null) {
          Object next = mapper.apply((T) item);
          Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
          cs = (CompletableSource) next;
        }
      } catch (Throwable e) {
        // A failure in supplier or mapper goes to o after EmptyDisposable.INSTANCE, and nothing is
        // subscribed.
        Exceptions.throwIfFatal(e);
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        o.onSubscribe(empty);
        o.onError(e);
        fail = true;
      }
      if (!fail) {
        // A null value means there is no item: o gets EmptyDisposable.INSTANCE and then onComplete(), with no call
        // to the mapper.
        if (cs == null) {
          EmptyDisposable empty = EmptyDisposable.INSTANCE;
          o.onSubscribe(empty);
          o.onComplete();
        } else {
          cs.subscribe(o);
        }
      }
      return;
    }

    FlatMapCompletableFusedSubscriber<T> parent = new FlatMapCompletableFusedSubscriber<>(o, mapper, errorMode, prefetch);
    source0.subscribe(parent);
  }

  public static final class FlatMapCompletableFusedSubscriber<T>
      extends BaseDrainSubscriber<T> {

    public final CompletableObserver downstream;
    public final Function<? super T, ? extends CompletableSource> mapper;

    public final InnerObserver inner;

    public volatile boolean active;

    public FlatMapCompletableFusedSubscriber(
        CompletableObserver downstream,
        Function mapper,
        int errorMode,
        int prefetch) {
      super(prefetch, errorMode);
      this.downstream = downstream;
      this.mapper = mapper;
      this.inner = new InnerObserver(this);
    }

    @Override
    public final void onSubscribed() {
      // The base onSubscribe() calls this only after the queue is chosen, so downstream receives this
      // subscriber with its queue already set.
      this.downstream.onSubscribe(this);
    }

    @Override
    public final void drain() {
      if (getAndIncrement() != 0) {
        return;
      }

      AtomicThrowable e = this.errors;
      int m = this.errorMode;
      SimpleQueue<T> q = this.queue;

      for (;;) {

        if (this.cancelled) {
          q.clear();
          return;
        }

        if (e.get() != null) {
          if (m == 1 || (m == 2 && !this.active)) {
            // cancelled is set on every terminal path so that dispose() and later drain calls see the
            // flow as ended.
            this.cancelled = true;
            q.clear();
            e.tryTerminateConsumer(this.downstream);
            return;
          }
        }

        if (!this.active) {

          boolean d = this.done;

          T item;
          boolean empty;
          CompletableSource cs;

          try {
            item = q.poll();
            empty = item == null;

            if (item != null) {
              // The mapper runs inside the same try as poll, so a mapper failure takes the same
              // path as a queue failure.
              Object next = this.mapper.apply(item);
              Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
              cs = (CompletableSource) next;
            } else {
              cs = null;
            }
          } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            this.cancelled = true;
            q.clear();
            this.upstream.dispose();
            e.tryAddThrowableOrReport(ex);
            e.tryTerminateConsumer(this.downstream);
            return;
          }

          if (d && empty) {
            this.cancelled = true;
            e.tryTerminateConsumer(this.downstream);
            return;
          }

          if (!empty) {
            // active is set before subscribing because the inner source may finish inside cs.subscribe,
            // and its onComplete() must find active already true.
            this.active = true;

            cs.subscribe(this.inner);
          }
        }

        // The loop returns only after every recorded drain request has been handled.
        if (decrementAndGet() == 0) {
          return;
        }
      }
    }

    @Override
    public final void cancelInner() {
      DisposableHelper.dispose(this.inner);
    }

    public static final class InnerObserver extends AtomicReference<Disposable>
        implements CompletableObserver {
      public final FlatMapCompletableFusedSubscriber<?> parent;

      public InnerObserver(FlatMapCompletableFusedSubscriber<?> parent) {
        this.parent = parent;
      }

      @Override
      public final void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
      }

      @Override
      public final void onError(Throwable e) {
        FlatMapCompletableFusedSubscriber<?> p = this.parent;
        if (p.errors.tryAddThrowableOrReport(e)) {
          // Every mode except 3 calls upstream.dispose(), and this operator always passes 1. drain then
          // reports the error according to errorMode.
          if (p.errorMode != 3) {
            p.upstream.dispose();
          }
          p.active = false;
          p.drain();
        }
      }

      @Override
      public final void onComplete() {
        FlatMapCompletableFusedSubscriber<?> p = this.parent;
        p.active = false;
        p.drain();
      }
    }
  }
}
