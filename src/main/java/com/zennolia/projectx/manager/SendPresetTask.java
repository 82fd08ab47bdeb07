/*
 * Switches a named target on through the device found under a parent address, and rethrows any
 * error the device call reports.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;

public final class SendPresetTask implements Action {
    public final DeviceManager manager;
    public final String address;
    public final String name;
    public final boolean enabled;

    public SendPresetTask(final DeviceManager manager, final String address, final String name) {
        this.manager = manager;
        this.address = address;
        this.name = name;
        // No constructor argument sets this flag, so every run switches the target on.
        this.enabled = true;
    }

    @Override
    public final void run() throws Exception {
        final String parentAddress = this.address;
        final String targetName = this.name;
        final DeviceManager deviceManager = this.manager;
        // The name is used both to locate the device and as the target of setSwitch.
        final CascadeBleDevice device = deviceManager.requireDevice(parentAddress, targetName);
        final boolean switchOn = this.enabled;
        final Exception error = (Exception) device.setSwitch(targetName, switchOn).error;
        if (error != null) {
            throw error;
        }
    }
}
