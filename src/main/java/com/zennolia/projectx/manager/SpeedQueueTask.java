/*
 * Runs an endless loop that takes a level from the shared queue, rebuilds the full packet from the
 * stored state with that speed, and writes it. Each write always passes false as the flag, and
 * failures on a single level are skipped. An interrupt during take, or a database error, ends the
 * task.
 */
package com.zennolia.projectx.manager;

import java.util.concurrent.LinkedBlockingQueue;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

/**
 * Long-running sender of the speed slider's levels for one rock light; only the newest level is
 * pending. With no device connected a level is dropped.
 */
public final class SpeedQueueTask implements Action {
    public final DeviceManager manager;
    public final LinkedBlockingQueue<Integer> queue;
    public final String address;
    public final int deviceId;

    public SpeedQueueTask(DeviceManager manager, LinkedBlockingQueue<Integer> queue, String address, int deviceId) {
        this.manager = manager;
        this.queue = queue;
        this.address = address;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() throws Exception {
        // The loop never returns normally; only an exception thrown from the body stops it.
        while (true) {
            int speed = queue.take();
            // The device is looked up for every level, so a reconnect is picked up automatically.
            CascadeBleDevice device = manager.findDevice(address, address);
            if (device == null) {
                continue;
            }
            // The state is re-read per level, so the packet reflects the latest saved settings,
            // and the speed is never written back.
            KeyRequest request = manager.database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
            LedStateManager selector = new LedStateManager(request);
            selector.applyAll(new SpeedSetter(speed));
            DeviceSettings settings = selector.buildFullPacket();
            Exception error = (Exception) device.writeFullStatus(address, false, settings).error;
            if (error != null) {
                // A failed write drops this level; the loop keeps serving the next ones.
                continue;
            }
        }
    }
}
