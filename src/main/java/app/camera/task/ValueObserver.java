/*
 * An Observer whose only known kind ignores every value. It is useful only for being registered,
 * and any other kind throws on the first change.
 */
package app.camera.task;

import androidx.lifecycle.Observer;

/**
 * Lambda group of Observers (kind). Kind 0: does nothing; it is attached for a moment only so a
 * LiveData counts as active while its value is read (CameraDevice.getValueBlocking).
 */
public final class ValueObserver implements Observer<Object> {
    public final int kind;

    public ValueObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                return;
            default:
                throw new IllegalStateException("unknown ValueObserver kind " + kind);
        }
    }
}
