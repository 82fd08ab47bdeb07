/*
 * Add, remove and delete for disposables; CompositeDisposable's delete also disposes what it
 * removes.
 */
package app.rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableContainer {
    boolean add(Disposable subscription);

    boolean delete(Disposable subscription);

    boolean remove(Disposable subscription);
}
