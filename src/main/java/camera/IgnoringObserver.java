/*
 * A LiveData Observer that does nothing with any value, whatever its kind.
 */
package camera;

import androidx.lifecycle.Observer;

/**
 * Observer lambda group (kind). Kinds 1 and 2 ignore every value: they are attached only so that a
 * LiveData becomes active long enough for its current value to be read.
 */
public final class IgnoringObserver implements Observer {
    public final int kind;

    public IgnoringObserver(int kind) {
        this.kind = kind;
    }

    /**
     * Kind is not checked, so every kind behaves the same way.
     */
    @Override
    public final void onChanged(Object value) {
    }
}
