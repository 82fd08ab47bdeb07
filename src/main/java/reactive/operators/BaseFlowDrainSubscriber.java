package reactive.operators;

import java.util.concurrent.atomic.AtomicInteger;

import va.i_2;

public abstract class BaseFlowDrainSubscriber<T> extends AtomicInteger implements i_2<T> {

  public final int prefetch;
  public final nb.b_2 errors;
  public final int errorMode;

  public md.c_2 upstream;

  public pb.e_2<T> queue;

  public volatile boolean done;
  public volatile boolean cancelled;

  public boolean fused;

  public BaseFlowDrainSubscriber(int prefetch, int errorMode) {
    this.errorMode = errorMode;
    this.errors = new nb.b_2();
    this.prefetch = prefetch;
  }

  // FlatMapCompletableSubscriber is the only subclass, so its downstream and inner observer are reached directly
  @Override
  public final void g(md.c_2 upstream) {
    if (mb.f_2.i(this.upstream, upstream)) {
      this.upstream = upstream;

      if (upstream instanceof pb.d_2) {
        pb.c_2 qd = (pb.d_2) upstream;

        int m = qd.h();
        // fused marks the queue as already complete, so drain makes no further requests.
        if (m == 1) {
          this.queue = qd;
          this.fused = true;
          this.done = true;

          FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
              (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
          parent.downstream.b(parent);

          drain();
          return;
        } else if (m == 2) {
          // The upstream fills its own queue, but prefetch must still be requested.
          this.queue = qd;

          FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
              (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
          parent.downstream.b(parent);

          upstream.e(this.prefetch);
          return;
        }
      }

      // Without fusion, this subscriber requests prefetch items and queues them itself.
      this.queue = new pb.f_2<>(this.prefetch);

      FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
          (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
      parent.downstream.b(parent);

      upstream.e(this.prefetch);
    }
  }

  @Override
  public final void c(T t) {
    if (t != null) {
      // A failed offer means more items arrived than were requested, so the upstream is cancelled
      // and an error is recorded in place of the item.
      if (!this.queue.offer(t)) {
        upstream.cancel();
        onError(new xa.e_2());
        return;
      }
    }
    drain();
  }

  @Override
  public final void onError(Throwable t) {
    // done is set so drain delivers the error; errorMode 1 first acts on the inner observer as
    // well.
    if (this.errors.b(t)) {
      if (this.errorMode == 1) {
        FlatMapCompletableOperator.FlatMapCompletableSubscriber.InnerObserver inner =
            ((FlatMapCompletableOperator.FlatMapCompletableSubscriber) this).inner;
        za.a_2.b(inner);
      }
      this.done = true;
      drain();
    }
  }

  @Override
  public final void a() {
    this.done = true;
    drain();
  }

  abstract void drain();
}
