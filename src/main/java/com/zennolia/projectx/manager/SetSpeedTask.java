/*
 * A one-shot Action that finds the connected light, reads its stored state, applies the speed to
 * every light with SpeedSetter, and writes the full packet. A write error is rethrown to the
 * subscriber.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

/**
 * Sets one speed level (1-based) on every light of the rock light and writes the full packet.
 */
public final class SetSpeedTask implements Action {
    public final int deviceId;
    public final int speed;
    public final DeviceManager manager;
    public final String address;

    public SetSpeedTask(int deviceId, int speed, DeviceManager manager, String address) {
        this.deviceId = deviceId;
        this.speed = speed;
        this.manager = manager;
        this.address = address;
    }

    @Override
    public final void run() throws Exception {
        CascadeBleDevice device = manager.requireDevice(address, address);
        // The stored state is read fresh, so other light settings in the packet match what is
        // currently saved.
        KeyRequest request = manager.database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
        LedStateManager selector = new LedStateManager(request);
        // The speed goes only into this packet; the saved row keeps its previous speed.
        selector.applyAll(new SpeedSetter(speed));
        DeviceSettings settings = selector.buildFullPacket();
        Exception error = (Exception) device.writeFullStatus(address, false, settings).error;
        if (error != null) {
            // The exception reaches the subscriber, unlike SpeedQueueTask, which skips the level.
            throw error;
        }
    }
}
