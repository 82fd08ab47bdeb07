/*
 * Flowable counterpart of BaseDrainSubscriber with backpressure. onSubscribe fuses with the
 * upstream's queue when it can, or else makes a bounded SpscArrayQueue and requests prefetch
 * items. It hands the subscriber to the downstream before any drain or request. Signals feed the
 * queue or set done and then call drain, which the subclass runs under the AtomicInteger
 * work-in-progress counter.
 */
package reactive.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;

import org.reactivestreams.Subscription;

public abstract class BaseFlowDrainSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {

  public final int prefetch;
  public final AtomicThrowable errors;
  public final int errorMode;

  public Subscription upstream;

  public SimpleQueue<T> queue;

  public volatile boolean done;
  public volatile boolean cancelled;

  /**
   * True only under sync fusion, where the queue already holds every item and no request(n) is
   * made.
   */
  public boolean fused;

  public BaseFlowDrainSubscriber(int prefetch, int errorMode) {
    this.errorMode = errorMode;
    this.errors = new AtomicThrowable();
    this.prefetch = prefetch;
  }

  // FlatMapCompletableSubscriber is the only subclass, so its downstream and inner observer are reached directly
  @Override
  public final void onSubscribe(Subscription upstream) {
    if (SubscriptionHelper.validate(this.upstream, upstream)) {
      this.upstream = upstream;

      if (upstream instanceof QueueSubscription) {
        QueueSubscription<T> qd = (QueueSubscription<T>) upstream;

        int m = qd.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);
        if (m == 1) {
          // With sync fusion no request is made, and done is true at once because the fused queue
          // is the whole source.
          this.queue = qd;
          this.fused = true;
          this.done = true;

          FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
              (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
          parent.downstream.onSubscribe(parent);

          drain();
          return;
        } else if (m == 2) {
          this.queue = qd;

          FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
              (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
          parent.downstream.onSubscribe(parent);

          // Under async fusion the upstream still needs demand, so prefetch items are requested.
          upstream.request(this.prefetch);
          return;
        }
      }

      // A fixed-capacity queue for prefetch items. Later demand comes from the subclass's drain as
      // items are consumed.
      this.queue = new SpscArrayQueue<>(this.prefetch);

      FlatMapCompletableOperator.FlatMapCompletableSubscriber parent =
          (FlatMapCompletableOperator.FlatMapCompletableSubscriber) this;
      parent.downstream.onSubscribe(parent);

      // The request comes after the downstream's onSubscribe, so items cannot reach drain before
      // the downstream holds its disposable.
      upstream.request(this.prefetch);
    }
  }

  @Override
  public final void onNext(T t) {
    if (t != null) {
      // A full bounded queue returns false. The upstream is cancelled and the overflow goes
      // through onError, which drains, so this path returns without a second drain.
      if (!this.queue.offer(t)) {
        upstream.cancel();
        onError(new QueueOverflowException());
        return;
      }
    }
    drain();
  }

  @Override
  public final void onError(Throwable t) {
    if (this.errors.tryAddThrowableOrReport(t)) {
      if (this.errorMode == 1) {
        // errorMode 1 disposes the running inner completable at once rather than letting it
        // finish.
        FlatMapCompletableOperator.FlatMapCompletableSubscriber.InnerObserver inner =
            ((FlatMapCompletableOperator.FlatMapCompletableSubscriber) this).inner;
        DisposableHelper.dispose(inner);
      }
      this.done = true;
      drain();
    }
  }

  @Override
  public final void onComplete() {
    this.done = true;
    drain();
  }

  /**
   * Package-private, so only subclasses in this package implement it.
   */
  abstract void drain();
}
