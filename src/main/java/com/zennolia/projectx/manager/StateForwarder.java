package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import com.zennolia.projectx.model.DeviceState;

/**
 * Every state is forwarded through listener.c. Only CONNECTED and the two password states also
 * call listener.onComplete(); DISCONNECTED and other states are only forwarded.
 */
public final class StateForwarder implements DeviceManager.DeviceStateListener {
    public final ObservableEmitter listener;

    public StateForwarder(ObservableEmitter listener) {
        this.listener = listener;
    }

    @Override
    public void onDeviceStateChanged(String address, DeviceState state) {
        listener.onNext(state);
        if (state == DeviceState.STATE_CONNECTED || state == DeviceState.STATE_PASSWORD_EMPTY
                || state == DeviceState.STATE_PASSWORD_ERROR) {
            listener.onComplete();
        }
    }
}
