package reactive.operators;

import hb.w_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import streams.StreamCompletableMapper;

import va.m_2;

/**
 * Same flow as FlatMapCompletableOperator, but over an m_2 source, with errorMode 1 and prefetch 2
 * fixed here.
 */
public final class FlatMapCompletableFusedOperator<T> extends va.a_2 {

  public final m_2<T> source;
  public final ya.c_2<? super T, ? extends va.e_2> mapper;
  public final int errorMode;
  public final int prefetch;

  public FlatMapCompletableFusedOperator(w_2 source, StreamCompletableMapper mapper) {
    this.source = source;
    this.mapper = mapper;
    this.errorMode = 1;
    this.prefetch = 2;
  }

  @Override
  public final void r(va.c_2 o) {
    m_2<T> source0 = source;
    // a source that already holds its single value is mapped right away
    if (source0 instanceof ya.f_2) {
      ya.f_2 supplier = (ya.f_2) source0;
      boolean fail = false;
      va.e_2 cs = null;
      try {
        // supplier.get() runs once, at subscription time.
        Object item = supplier.get();
        if (item != null) {
          Object next = mapper.apply((T) item);
          Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
          cs = (va.e_2) next;
        }
      } catch (Throwable e) {
        // A failure in supplier or mapper goes to o after za.b_2.INSTANCE, and nothing is
        // subscribed.
        e5.a_2.A0(e);
        za.b_2 empty = za.b_2.INSTANCE;
        o.b(empty);
        o.onError(e);
        fail = true;
      }
      if (!fail) {
        // A null value means there is no item: o gets za.b_2.INSTANCE and then a(), with no call
        // to the mapper.
        if (cs == null) {
          za.b_2 empty = za.b_2.INSTANCE;
          o.b(empty);
          o.a();
        } else {
          cs.b(o);
        }
      }
      return;
    }

    FlatMapCompletableFusedSubscriber<T> parent = new FlatMapCompletableFusedSubscriber<>(o, mapper, errorMode, prefetch);
    source0.d(parent);
  }

  public static final class FlatMapCompletableFusedSubscriber<T>
      extends BaseDrainSubscriber<T> {

    public final va.c_2 downstream;
    public final ya.c_2<? super T, ? extends va.e_2> mapper;

    public final InnerObserver inner;

    public volatile boolean active;

    public FlatMapCompletableFusedSubscriber(
        va.c_2 downstream,
        ya.c_2 mapper,
        int errorMode,
        int prefetch) {
      super(prefetch, errorMode);
      this.downstream = downstream;
      this.mapper = mapper;
      this.inner = new InnerObserver(this);
    }

    @Override
    public final void onSubscribed() {
      // The base b() calls this only after the queue is chosen, so downstream receives this
      // subscriber with its queue already set.
      this.downstream.b(this);
    }

    @Override
    public final void drain() {
      if (getAndIncrement() != 0) {
        return;
      }

      nb.b_2 e = this.errors;
      int m = this.errorMode;
      pb.e_2<T> q = this.queue;

      for (;;) {

        if (this.cancelled) {
          q.clear();
          return;
        }

        if (e.get() != null) {
          if (m == 1 || (m == 2 && !this.active)) {
            // cancelled is set on every terminal path so that d() and later drain calls see the
            // flow as ended.
            this.cancelled = true;
            q.clear();
            e.e(this.downstream);
            return;
          }
        }

        if (!this.active) {

          boolean d = this.done;

          T item;
          boolean empty;
          va.e_2 cs;

          try {
            item = q.poll();
            empty = item == null;

            if (item != null) {
              // The mapper runs inside the same try as poll, so a mapper failure takes the same
              // path as a queue failure.
              Object next = this.mapper.apply(item);
              Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
              cs = (va.e_2) next;
            } else {
              cs = null;
            }
          } catch (Throwable ex) {
            e5.a_2.A0(ex);
            this.cancelled = true;
            q.clear();
            this.upstream.d();
            e.b(ex);
            e.e(this.downstream);
            return;
          }

          if (d && empty) {
            this.cancelled = true;
            e.e(this.downstream);
            return;
          }

          if (!empty) {
            // active is set before subscribing because the inner source may finish inside cs.b,
            // and its a() must find active already true.
            this.active = true;

            cs.b(this.inner);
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
      za.a_2.b(this.inner);
    }

    public static final class InnerObserver extends AtomicReference<wa.c_2>
        implements va.c_2 {
      public final FlatMapCompletableFusedSubscriber<?> parent;

      public InnerObserver(FlatMapCompletableFusedSubscriber<?> parent) {
        this.parent = parent;
      }

      @Override
      public final void b(wa.c_2 d) {
        za.a_2.g(this, d);
      }

      @Override
      public final void onError(Throwable e) {
        FlatMapCompletableFusedSubscriber<?> p = this.parent;
        if (p.errors.b(e)) {
          // Every mode except 3 calls upstream.d(), and this operator always passes 1. drain then
          // reports the error according to errorMode.
          if (p.errorMode != 3) {
            p.upstream.d();
          }
          p.active = false;
          p.drain();
        }
      }

      @Override
      public final void a() {
        FlatMapCompletableFusedSubscriber<?> p = this.parent;
        p.active = false;
        p.drain();
      }
    }
  }
}
