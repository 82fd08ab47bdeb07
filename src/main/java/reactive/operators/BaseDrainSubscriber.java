/*
 * Base Observer for operators that queue upstream items and process them in a subclass drain loop.
 * The AtomicInteger value is the work-in-progress counter: only the caller that raises it from 0
 * runs drain, and other signals just raise it so the running loop repeats. onSubscribe picks the
 * queue, either the upstream's own fused queue or a new linked queue, then calls the onSubscribed
 * hook. onNext, onError and onComplete feed the queue or set done and call drain. dispose()
 * cancels upstream and the inner work through cancelInner.
 */
package reactive.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import io.reactivex.rxjava3.core.Observer;

public abstract class BaseDrainSubscriber<T> extends AtomicInteger
    implements Observer<T>, Disposable {

  /**
   * Used as the chunk size of the SpscLinkedArrayQueue, which grows as needed, so offer does not
   * reject items.
   */
  public final int prefetch;
  public final AtomicThrowable errors;
  /**
   * 1 makes onError cancel the inner work at once; subclasses also read this value in drain.
   */
  public final int errorMode;

  public Disposable upstream;

  public SimpleQueue<T> queue;

  /**
   * Set by onComplete and onError, and at subscribe time under sync fusion, where the fused queue
   * already holds every item.
   */
  public volatile boolean done;
  public volatile boolean cancelled;

  public BaseDrainSubscriber(int prefetch, int errorMode) {
    this.errorMode = errorMode;
    this.errors = new AtomicThrowable();
    this.prefetch = prefetch;
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // validate rejects a second onSubscribe, so the first upstream and queue are kept.
    if (DisposableHelper.validate(this.upstream, d)) {
      this.upstream = d;

      // the upstream may hand over its own queue: mode 1 is already complete, mode 2 fills it later
      if (d instanceof QueueDisposable) {
        QueueDisposable<T> qd = (QueueDisposable<T>) d;

        int m = qd.requestFusion(QueueFuseable.ANY | QueueFuseable.BOUNDARY);
        if (m == 1) {
          this.queue = qd;
          this.done = true;

          // The downstream gets its disposable before drain delivers any result.
          onSubscribed();

          drain();
          return;
        } else if (m == 2) {
          this.queue = qd;

          onSubscribed();

          return;
        }
      }

      // Otherwise items passed to onNext go into a fresh queue built with prefetch.
      this.queue = new SpscLinkedArrayQueue<>(this.prefetch);

      onSubscribed();
    }
  }

  public abstract void onSubscribed();

  @Override
  public final void onNext(T t) {
    // Under async fusion, items come from the fused queue, so a null signal only triggers drain.
    if (t != null) {
      this.queue.offer(t);
    }
    drain();
  }

  @Override
  public final void onError(Throwable t) {
    // When errors.tryAddThrowableOrReport accepts t, errorMode 1 also calls cancelInner. done is set so drain can finish
    // the flow.
    if (this.errors.tryAddThrowableOrReport(t)) {
      if (this.errorMode == 1) {
        cancelInner();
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

  @Override
  public final void dispose() {
    // cancelled is set first so a drain loop already running stops at its next check.
    this.cancelled = true;
    this.upstream.dispose();

    cancelInner();

    // Terminates the error holder, so errors that arrive later are reported instead of delivered.
    this.errors.tryTerminateAndReport();

    // A result of 0 means no drain is running. This caller keeps the counter raised for good, so
    // drain never runs again, and clears the queue itself. Otherwise the running loop sees
    // cancelled and clears it.
    if (getAndIncrement() == 0) {
      this.queue.clear();

      onCancelCleanup();
    }
  }

  @Override
  public final boolean isDisposed() {
    return this.cancelled;
  }

  /**
   * Hook that runs once after the queue is cleared on dispose; by default it does nothing.
   */
  public void onCancelCleanup() {}

  public abstract void drain();

  public abstract void cancelInner();
}
