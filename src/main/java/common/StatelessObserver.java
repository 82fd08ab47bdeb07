/*
 * An observer with an empty body, tagged with a kind; attaching it is what matters, since a
 * derived LiveData updates from its sources only while it has an active observer.
 */
package common;

import androidx.lifecycle.Observer;

/**
 * Observers that only keep a derived LiveData active (its value is read elsewhere). Kind 1: the
 * vehicle profile's selectMode.
 */
public final class StatelessObserver implements Observer<Object> {
    public final int kind;

    public StatelessObserver(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores every value; readers take the current value from the LiveData itself.
     */
    @Override
    public final void onChanged(Object value) {
    }
}
