/*
 * Observable source that wraps the manager's connect call, using a state listener that filters
 * reports by address and turns them into stream events. Intermediate states are emitted as they
 * arrive, and the stream ends on the connected state. The listener array works as an out-parameter
 * and is filled before connect is called.
 */
package task;

import android.app.Application;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

import errors.ResponseException;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Connects one accessory for binding and emits every state the manager reports for its address.
 * Completes once it is connected and fails when it drops back to disconnected. The listener is
 * handed out in listeners[0], so the caller removes it from the manager when it is done.
 */
public final class BindDeviceTask implements ObservableOnSubscribe<DeviceState> {

    public final DeviceManager manager;
    public final Application context;
    public final String address;
    public final DeviceManager.DeviceStateListener[] listeners;
    public final byte[] data;

    public BindDeviceTask(DeviceManager manager, Application context, String address,
                          DeviceManager.DeviceStateListener[] listeners, byte[] data) {
        this.manager = manager;
        this.context = context;
        this.address = address;
        this.listeners = listeners;
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter<DeviceState> emitter) {
        DeviceManager.DeviceStateListener listener = (stateAddress, state) -> {
            // The same listener may receive reports for other addresses, so those are dropped
            // here.
            if (!Objects.equals(stateAddress, address)) {
                return;
            }
            if (state == DeviceState.STATE_DISCONNECTED) {
                // tryOnError does not raise an undeliverable error if the stream has already ended
                // or been disposed, so a late disconnect is simply dropped.
                emitter.tryOnError(new ResponseException(address + " disconnected"));
                return;
            }
            // Connected is emitted before completion, so subscribers see it as the last item.
            emitter.onNext(state);
            if (state == DeviceState.STATE_CONNECTED) {
                emitter.onComplete();
            }
        };
        // Stored before connect runs, so the caller can remove the listener even if connect
        // reports a state synchronously or throws.
        listeners[0] = listener;
        manager.connect(context, address, listener, data);
    }
}
