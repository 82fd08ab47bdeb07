/*
 * Keeps a set of disposables under this object's lock and disposes them together. clear disposes
 * the current members and leaves the container open; dispose also closes it, after which add
 * disposes its argument at once. Both detach the set inside the lock and dispose the members only
 * after leaving it.
 */
package app.rx.disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import app.rx.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set back to null by clear and dispose.
     */
    public OpenHashSet<Disposable> disposables;
    /**
     * Volatile so the unlocked checks see a dispose from another thread; each check is repeated
     * under the lock before any change.
     */
    public volatile boolean disposed;

    public final void clear() {
        OpenHashSet<Disposable> openHashSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            openHashSet = this.disposables;
            this.disposables = null;
        }
        disposeResources(openHashSet);
    }

    @Override // app.rx.disposable.DisposableContainer
    public final boolean add(Disposable subscription) {
        Objects.requireNonNull(subscription, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> openHashSet = this.disposables;
                    if (openHashSet == null) {
                        openHashSet = new OpenHashSet<>();
                        this.disposables = openHashSet;
                    }
                    openHashSet.add(subscription);
                    return true;
                }
            }
        }
        // Reached once the container is disposed: the argument is disposed here, and false tells
        // the caller it was not kept.
        subscription.dispose();
        return false;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet<Disposable> openHashSet;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            openHashSet = this.disposables;
            this.disposables = null;
        }
        disposeResources(openHashSet);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // app.rx.disposable.DisposableContainer
    public final boolean delete(Disposable subscription) {
        // Only a member that was actually found is disposed.
        if (remove(subscription)) {
            subscription.dispose();
            return true;
        }
        return false;
    }

    @Override // app.rx.disposable.DisposableContainer
    public final boolean remove(Disposable subscription) {
        boolean z;
        // Drops the entry without disposing it, and returns false once the container is disposed.
        Objects.requireNonNull(subscription, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> openHashSet = this.disposables;
            if (openHashSet != null) {
                Object[] table = openHashSet.table;
                int mask = openHashSet.mask;
                // spread the hash code before probing the table
                int hash = subscription.hashCode() * -1640531527;
                // Folding the high 16 bits into the low ones, then masking, picks the start slot:
                // with mask 15 and a spread hash of 0x00010003, 0x00010003 ^ 0x1 = 0x00010002,
                // giving slot 2.
                int pos = (hash ^ (hash >>> 16)) & mask;
                Object entry = table[pos];
                if (entry == null) {
                    z = false;
                } else {
                    z = true;
                    if (!entry.equals(subscription)) {
                        while (true) {
                            // Linear probing steps to the next slot, wrapping to 0 past the end,
                            // until it finds a match or an empty slot, which means the value is
                            // absent.
                            pos = (pos + 1) & mask;
                            Object next = table[pos];
                            if (next == null) {
                                z = false;
                                break;
                            } else if (next.equals(subscription)) {
                                break;
                            }
                        }
                    }
                    if (z) {
                        openHashSet.removeEntry(pos, mask, table);
                    }
                }
                if (z) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void disposeResources(OpenHashSet<Disposable> openHashSet) {
        if (openHashSet == null) {
            return;
        }
        List list = null;
        // Walks the raw table, so the instanceof check skips empty slots.
        for (Object obj : openHashSet.table) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once and end the loop; other errors are kept so
                    // the remaining members still get disposed.
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // A single failure is rethrown as itself, or wrapped if checked; two or more go out
            // together in a CompositeException.
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }
}
