package app.rx.disposable;

public interface DisposableContainer {
    boolean add(Subscription subscription);

    /**
     * In CompositeDisposable, delete also disposes the entry; remove only drops it.
     */
    boolean delete(Subscription subscription);

    boolean remove(Subscription subscription);
}
