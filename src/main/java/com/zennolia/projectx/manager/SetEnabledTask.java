/*
 * A one-shot Action that looks up the connected light and sends the switch command, passing any
 * returned error on to the subscriber. It does not read or change stored state or the LED
 * channels.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import io.reactivex.rxjava3.functions.Action;

/**
 * Switches the rock light on or off (MCU switch command, AB on / CD off).
 */
public final class SetEnabledTask implements Action {
    public final DeviceManager manager;
    public final int deviceId;
    public final String address;
    public final boolean enabled;

    public SetEnabledTask(DeviceManager manager, int deviceId, String address, boolean enabled) {
        this.manager = manager;
        this.deviceId = deviceId;
        this.address = address;
        this.enabled = enabled;
    }

    @Override
    public final void run() throws Exception {
        CascadeBleDevice device = manager.requireDevice(address, address);
        // setSwitch reports failure through the error field of its result rather than by throwing.
        Exception error = (Exception) device.setSwitch(address, enabled).error;
        if (error != null) {
            // The error is rethrown so the Rx chain completes with an error instead of success.
            throw error;
        }
    }
}
