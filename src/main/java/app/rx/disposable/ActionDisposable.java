/*
 * Disposable that runs an action when disposed: the base class takes the stored value atomically
 * and calls onDispose with it at most once.
 */
package app.rx.disposable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import app.rx2.TaggedRunnable;

public final class ActionDisposable extends AtomicDisposable {
    public ActionDisposable(TaggedRunnable taggedRunnable) {
        super(taggedRunnable);
    }

    @Override // app.rx.disposable.AtomicDisposable
    public final void onDispose(Object obj) {
        Action action = (Action) obj;
        try {
            action.run();
        } catch (Throwable th) {
            // Errors are thrown as they are; runtime exceptions are rethrown, and checked ones are
            // wrapped in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "ActionDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
