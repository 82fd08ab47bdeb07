/*
 * Runs a CompletableSource first and, once it completes, subscribes to a second ObservableSource
 * and relays its items and terminal event. A single AndThenObserver serves both stages as the
 * completable's and the next source's observer, and as the downstream's Disposable. Its
 * AtomicReference holds the current stage's Disposable, so dispose() reaches whichever stage is
 * running.
 */
package reactive.operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class AndThenObservable<R> extends Observable<R> {
  public final CompletableSource completable;
  public final ObservableSource<? extends R> next;

  public AndThenObservable(CompletableSource source, ObservableSource<? extends R> next) {
    this.completable = source;
    this.next = next;
  }

  @Override
  protected final void subscribeActual(Observer<? super R> s) {
    // One parent observes both the completable and next, and the downstream disposes through it.
    AndThenObserver<R> parent = new AndThenObserver<>(s, next);
    // The downstream receives the disposable before anything is subscribed, so it can dispose
    // before the completable starts.
    s.onSubscribe(parent);
    completable.subscribe(parent);
  }

  public static final class AndThenObserver<R> extends AtomicReference<Disposable>
      implements Observer<R>, CompletableObserver, Disposable {
    public final Observer<? super R> downstream;
    public ObservableSource<? extends R> next;

    public AndThenObserver(Observer<? super R> actual, ObservableSource<? extends R> next) {
      this.next = next;
      this.downstream = actual;
    }

    @Override
    public final void dispose() {
      // Disposes the current stage and marks the reference disposed, so a later onSubscribe
      // disposes the incoming Disposable at once.
      DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onSubscribe(Disposable d) {
      // replace swaps in the next stage's Disposable without disposing the completable's, which
      // has already finished.
      DisposableHelper.replace(this, d);
    }

    /**
     * The first call comes from the completable. next is cleared before subscribing it, so the
     * later onComplete() from next goes to downstream.
     */
    @Override
    public final void onComplete() {
      ObservableSource<? extends R> n = next;
      if (n == null) {
        downstream.onComplete();
      } else {
        next = null;
        n.subscribe(this);
      }
    }

    /**
     * onNext and onError forward straight to downstream, whichever stage calls them.
     */
    @Override
    public final void onNext(R item) {
      downstream.onNext(item);
    }

    @Override
    public final void onError(Throwable t) {
      // An error from the completable ends the flow here, and next is never subscribed.
      downstream.onError(t);
    }
  }
}
