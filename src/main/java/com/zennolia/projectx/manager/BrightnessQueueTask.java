/*
 * Runs an endless loop on its own worker: it takes a level from the queue, rebuilds the light's
 * full packet from the stored state with that brightness, and writes it. The queue and the sending
 * flag are shared with whoever feeds levels, and the flag is read anew for each write. Failures on
 * a single level are skipped, but errors from the queue wait or the database read end the task.
 */
package com.zennolia.projectx.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

/**
 * Long-running sender of brightness levels for one rock light: the slider's values and, while
 * music mode is ready (sending), the beat levels of the music. Only the newest queued level is
 * pending at any time. With no device connected a level is dropped.
 */
public final class BrightnessQueueTask implements Action {
    public final DeviceManager manager;
    public final LinkedBlockingQueue<Integer> queue;
    public final String address;
    public final int deviceId;
    /**
     * The flag is shared with the producer and decides the write mode for each level.
     */
    public final AtomicBoolean sending;

    public BrightnessQueueTask(DeviceManager manager, LinkedBlockingQueue<Integer> queue, String address, int deviceId, AtomicBoolean sending) {
        this.manager = manager;
        this.queue = queue;
        this.address = address;
        this.deviceId = deviceId;
        this.sending = sending;
    }

    @Override
    public final void run() throws Exception {
        // The loop never returns normally; it ends only when take is interrupted or an uncaught
        // exception escapes, and that exception becomes the Action's error.
        while (true) {
            // take blocks until a level arrives, so an idle task uses no CPU.
            int brightness = queue.take();
            // The device is looked up again for every level, so a light that connects later is
            // picked up without restarting the task.
            CascadeBleDevice device = manager.findDevice(address, address);
            if (device == null) {
                continue;
            }
            // The stored state is re-read for every level, so each packet starts from the latest
            // saved colors. A read error is not caught and ends the loop.
            KeyRequest request = manager.database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
            LedStateManager selector = new LedStateManager(request);
            // The new brightness goes only into this packet; the stored row is never written here,
            // so the saved level stays unchanged.
            selector.applyAll(new BrightnessUpdater(brightness));
            // sending.get() below is read per level, so toggling music mode affects the very next
            // write.
            DeviceSettings settings = selector.buildFullPacket();
            // A beat is sent without waiting for the light's reply, so the next one is not held
            // back.
            Exception error = (Exception) device.writeFullStatus(address, sending.get(), settings).error;
            if (error != null) {
                // A failed write drops this level; the loop keeps serving the next ones.
                continue;
            }
        }
    }
}
