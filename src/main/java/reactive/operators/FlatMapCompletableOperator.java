package reactive.operators;

import flows.FlowCompletableMapper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import va.g_2;

/**
 * Maps each item to a completable and runs them one after another. errorMode 1 and prefetch 2 are
 * fixed here.
 */
public final class FlatMapCompletableOperator<T> extends va.a_2 {

  public final g_2<T> source;
  public final ya.c_2<? super T, ? extends va.e_2> mapper;
  public final int errorMode;
  public final int prefetch;

  public FlatMapCompletableOperator(g_2 source, FlowCompletableMapper mapper) {
    this.source = source;
    this.mapper = mapper;
    this.errorMode = 1;
    this.prefetch = 2;
  }

  @Override
  public final void r(va.c_2 o) {
    FlatMapCompletableSubscriber<T> parent = new FlatMapCompletableSubscriber<>(o, mapper, errorMode, prefetch);
    source.l(parent);
  }

  public static final class FlatMapCompletableSubscriber<T> extends BaseFlowDrainSubscriber<T>
      implements wa.c_2 {

    public final va.c_2 downstream;
    public final ya.c_2<? super T, ? extends va.e_2> mapper;

    public final InnerObserver inner;

    public volatile boolean active;

    public int consumed;

    public FlatMapCompletableSubscriber(
        va.c_2 downstream,
        ya.c_2 mapper,
        int errorMode,
        int prefetch) {
      super(prefetch, errorMode);
      this.downstream = downstream;
      this.mapper = mapper;
      this.inner = new InnerObserver(this);
    }

    /**
     * Follows the base d(): the counter stays raised so drain never runs again, and a drain
     * already running clears the queue itself.
     */
    @Override
    public final void d() {
      this.cancelled = true;
      this.upstream.cancel();

      za.a_2.b(this.inner);

      this.errors.c();

      if (getAndIncrement() == 0) {
        this.queue.clear();
      }
    }

    @Override
    public final void drain() {
      // Only the caller that raises the counter from 0 runs the loop; any later caller makes it
      // loop once more.
      if (getAndIncrement() != 0) {
        return;
      }

      int m = this.errorMode;
      pb.e_2<T> q = this.queue;
      nb.b_2 e = this.errors;
      boolean fused = this.fused;

      for (;;) {

        if (this.cancelled) {
          q.clear();
          return;
        }

        if (e.get() != null) {
          // errorMode 1 reports the error at once; errorMode 2 waits until the current inner
          // source ends.
          if (m == 1 || (m == 2 && !this.active)) {
            q.clear();
            e.e(this.downstream);
            return;
          }
        }

        // Only one inner source runs at a time, so the next item is taken only while none is
        // active.
        if (!this.active) {

          boolean d = this.done;

          T item;
          boolean empty;

          try {
            item = q.poll();
            empty = item == null;
          } catch (Throwable ex) {
            e5.a_2.A0(ex);
            this.upstream.cancel();
            e.b(ex);
            e.e(this.downstream);
            return;
          }

          // The source is finished and the queue is empty, so errors is handed downstream to end
          // the flow.
          if (d && empty) {
            e.e(this.downstream);
            return;
          }

          if (!empty) {
            int p = this.prefetch;
            // With prefetch 2, limit is 2 - 1 = 1, so one more item is requested after each item
            // consumed.
            int limit = p - (p >> 1);

            // A fused queue was filled in full up front, so nothing is requested.
            if (!fused) {
              int c = this.consumed + 1;
              if (c == limit) {
                this.consumed = 0;
                this.upstream.e(limit);
              } else {
                this.consumed = c;
              }
            }

            va.e_2 cs;

            try {
              Object next = this.mapper.apply(item);
              Objects.requireNonNull(next, "The mapper returned a null CompletableSource");
              cs = (va.e_2) next;
            } catch (Throwable ex) {
              e5.a_2.A0(ex);
              q.clear();
              this.upstream.cancel();
              e.b(ex);
              e.e(this.downstream);
              return;
            }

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

    public static final class InnerObserver extends AtomicReference<wa.c_2>
        implements va.c_2 {
      public final FlatMapCompletableSubscriber<?> parent;

      public InnerObserver(FlatMapCompletableSubscriber<?> parent) {
        this.parent = parent;
      }

      @Override
      public final void b(wa.c_2 d) {
        za.a_2.g(this, d);
      }

      /**
       * errorMode 1 ends the flow right here. The queue is cleared only if no drain is running; a
       * running drain loops again and sees the error.
       */
      @Override
      public final void onError(Throwable e) {
        FlatMapCompletableSubscriber<?> p = this.parent;
        if (p.errors.b(e)) {
          if (p.errorMode == 1) {
            p.upstream.cancel();
            p.errors.e(p.downstream);
            if (p.getAndIncrement() == 0) {
              p.queue.clear();
            }
          } else {
            p.active = false;
            p.drain();
          }
        }
      }

      /**
       * Frees the slot and pulls the next item.
       */
      @Override
      public final void a() {
        FlatMapCompletableSubscriber<?> p = this.parent;
        p.active = false;
        p.drain();
      }
    }
  }
}
