package reactive.operators;

import java.util.concurrent.atomic.AtomicInteger;

import pb.g_2;

import va.q_2;

/**
 * The inherited counter guards drain, so only one caller runs it while the others just raise the
 * count.
 */
public abstract class BaseDrainSubscriber<T> extends AtomicInteger
    implements q_2<T>, wa.c_2 {

  public final int prefetch;
  public final nb.b_2 errors;
  public final int errorMode;

  public wa.c_2 upstream;

  public pb.e_2<T> queue;

  public volatile boolean done;
  public volatile boolean cancelled;

  public BaseDrainSubscriber(int prefetch, int errorMode) {
    this.errorMode = errorMode;
    this.errors = new nb.b_2();
    this.prefetch = prefetch;
  }

  @Override
  public final void b(wa.c_2 d) {
    if (za.a_2.i(this.upstream, d)) {
      this.upstream = d;

      // the upstream may hand over its own queue: mode 1 is already complete, mode 2 fills it later
      if (d instanceof pb.b_2) {
        pb.c_2 qd = (pb.b_2) d;

        int m = qd.h();
        if (m == 1) {
          this.queue = qd;
          this.done = true;

          onSubscribed();

          drain();
          return;
        } else if (m == 2) {
          this.queue = qd;

          onSubscribed();

          return;
        }
      }

      // Otherwise items passed to c go into a fresh queue built with prefetch.
      this.queue = new g_2<>(this.prefetch);

      onSubscribed();
    }
  }

  public abstract void onSubscribed();

  @Override
  public final void c(T t) {
    // A null argument adds nothing and only triggers a drain, as when the upstream fills its own
    // queue.
    if (t != null) {
      this.queue.offer(t);
    }
    drain();
  }

  @Override
  public final void onError(Throwable t) {
    // When errors.b accepts t, errorMode 1 also calls cancelInner. done is set so drain can finish
    // the flow.
    if (this.errors.b(t)) {
      if (this.errorMode == 1) {
        cancelInner();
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

  @Override
  public final void d() {
    this.cancelled = true;
    this.upstream.d();

    cancelInner();

    this.errors.c();

    // The counter is raised and never lowered here, so the drains shown return at once afterwards.
    // The queue is cleared here only if no drain was running; otherwise that drain clears it when
    // it sees cancelled.
    if (getAndIncrement() == 0) {
      this.queue.clear();

      onCancelCleanup();
    }
  }

  public void onCancelCleanup() {}

  public abstract void drain();

  public abstract void cancelInner();
}
