package reactive.operators;

import hb.r_2;

import java.util.concurrent.atomic.AtomicReference;

import va.m_2;
import va.p_2;
import va.q_2;

public final class AndThenObservable<R> extends m_2<R> {
  public final va.e_2 completable;
  public final p_2<? extends R> next;

  public AndThenObservable(va.e_2 source, r_2 next) {
    this.completable = source;
    this.next = next;
  }

  @Override
  public final void h(q_2<? super R> s) {
    // parent reaches s before the completable starts, so s already holds it when any call comes
    // back.
    AndThenObserver<R> parent = new AndThenObserver<>(s, next);
    s.b(parent);
    completable.b(parent);
  }

  public static final class AndThenObserver<R> extends AtomicReference<wa.c_2>
      implements q_2<R>, va.c_2, wa.c_2 {
    public final q_2<? super R> downstream;
    public p_2<? extends R> next;

    public AndThenObserver(q_2<? super R> actual, p_2<? extends R> next) {
      this.next = next;
      this.downstream = actual;
    }

    @Override
    public final void d() {
      za.a_2.b(this);
    }

    @Override
    public final void b(wa.c_2 d) {
      za.a_2.g(this, d);
    }

    /**
     * The first call comes from the completable. next is cleared before subscribing it, so the
     * later a() from next goes to downstream.
     */
    @Override
    public final void a() {
      p_2<? extends R> n = next;
      if (n == null) {
        downstream.a();
      } else {
        next = null;
        n.d(this);
      }
    }

    /**
     * c and onError forward straight to downstream, whichever stage calls them.
     */
    @Override
    public final void c(R item) {
      downstream.c(item);
    }

    @Override
    public final void onError(Throwable t) {
      downstream.onError(t);
    }
  }
}
