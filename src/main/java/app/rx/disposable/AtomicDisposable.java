/*
 * Base for disposables that own one value in an AtomicReference, where null means disposed;
 * passing null to the constructor makes it start out disposed.
 */
package app.rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    public AtomicDisposable(T value) {
        super(value);
    }

    public abstract void onDispose(T t);

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        if (get() == null) {
            return;
        }
        // getAndSet lets only one of several racing callers receive the value, so onDispose runs
        // once.
        T andSet = getAndSet(null);
        if (andSet == null) {
            return;
        }
        onDispose(andSet);
    }
}
