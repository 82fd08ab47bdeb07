package com.zennolia.projectx.manager;

import com.zennolia.projectx.model.DeviceState;

/**
 * Every state is forwarded through listener.c. Only CONNECTED and the two password states also
 * call listener.a(); DISCONNECTED and other states are only forwarded.
 */
public final class StateForwarder implements DeviceManager.DeviceStateListener {
    public final va.n_2 listener;

    public StateForwarder(hb.d_2.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onDeviceStateChanged(String address, DeviceState state) {
        listener.c(state);
        if (state == DeviceState.STATE_CONNECTED || state == DeviceState.STATE_PASSWORD_EMPTY
                || state == DeviceState.STATE_PASSWORD_ERROR) {
            listener.a();
        }
    }
}
