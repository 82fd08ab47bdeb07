/*
 * An action that, when run, hands a BleDevice's connection state to a StreamStateTask listener.
 */
package events;

import app.ble.cascade.BleDevice;
import app.camera.task.StreamStateTask;
import io.reactivex.rxjava3.functions.Action;

/**
 * The app's lambda group of connection-state notifications (target, state listener, kind). Kind 8
 * tells the device's state listener the device's current connection state (1 disconnected, 2
 * connecting, 3 ready, 4 disconnecting); it runs on the main thread.
 */
public final class StateNotifyTask implements Action {

    public final int kind;
    public final Object target;
    public final StreamStateTask listener;

    public StateNotifyTask(int kind, Object target, StreamStateTask listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only the default branch exists, so every kind behaves as kind 8.
        switch (kind) {
            default: {
                BleDevice device = (BleDevice) target;
                // The state is read when the task runs, not when it is built, so the listener gets
                // the value current at delivery.
                listener.onStateChanged(device.connectionState);
            }
        }
    }
}
