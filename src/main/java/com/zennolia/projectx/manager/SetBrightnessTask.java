/*
 * A one-shot Action that finds the connected light, reads its stored state, applies the level to
 * every light, and writes the full packet. Any write error is rethrown, so the subscriber sees the
 * failure.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

/**
 * Sets one brightness level (1-based) on every light of the rock light and writes the full packet.
 */
public final class SetBrightnessTask implements Action {
    public final int deviceId;
    public final int brightness;
    public final DeviceManager manager;
    public final String address;

    public SetBrightnessTask(int deviceId, int brightness, DeviceManager manager, String address) {
        this.deviceId = deviceId;
        this.brightness = brightness;
        this.manager = manager;
        this.address = address;
    }

    @Override
    public final void run() throws Exception {
        // The device is fetched before the stored state is read.
        CascadeBleDevice device = manager.requireDevice(address, address);
        KeyRequest request = manager.database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
        LedStateManager selector = new LedStateManager(request);
        // The level lives only in this packet; the stored row is not updated, so later packets
        // built from storage do not carry it.
        selector.applyAll(new BrightnessUpdater(brightness));
        DeviceSettings settings = selector.buildFullPacket();
        // Passes false for the flag that BrightnessQueueTask fills from its shared sending state.
        Exception error = (Exception) device.writeFullStatus(address, false, settings).error;
        if (error != null) {
            // Unlike the queue tasks, which skip a failed level, this task fails the Action.
            throw error;
        }
    }
}
