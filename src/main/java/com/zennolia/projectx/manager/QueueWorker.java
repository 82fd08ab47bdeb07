/*
 * Takes integer indices from a blocking queue in an endless loop. For each index it reloads the
 * stored key state, applies brightness and then a color through LedStateManager, and writes a full
 * packet to the device. The loop is left through an exception, such as a write error or an
 * interrupt while waiting in take.
 */
package com.zennolia.projectx.manager;

import result.Result;
import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import lighting.RgbColor;
import app.device.DeviceSettings;
import relation.KeyRequest;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueueWorker implements Action {

    public final DeviceManager manager;
    public final LinkedBlockingQueue<Integer> taskQueue;
    public final String cacheKey;
    /**
     * When set, each item gets a random color instead of the color stored for the address.
     */
    public final AtomicBoolean cancelled;

    public QueueWorker(DeviceManager manager,
        LinkedBlockingQueue<Integer> queue,
        String cacheKey,
        int groupId,
        AtomicBoolean cancelled) {
        this.manager = manager;
        this.taskQueue = queue;
        this.cacheKey = cacheKey;
        this.count = groupId;
        this.cancelled = cancelled;
    }

    /**
     * Passed in as groupId and used as the first key for getKeyRequest.
     */
    public final int count;

    @Override
    public void run() throws Exception {
        DeviceManager controller = manager;

        while (true) {
            Integer value = taskQueue.take();

            if (value == null) {
                return;
            }

            int index = value.intValue();

            String key = cacheKey;
            CascadeBleDevice device = controller.findDevice(key, key);
            // The device and the key state are re-read for each item, so each write starts from
            // the latest stored state.
            KeyRequest keySelector = controller.database.deviceDao().getKeyRequest(this.count, key).blockingGet();

            LedStateManager bulkItems = new LedStateManager(keySelector);

            BrightnessUpdater brightness = new BrightnessUpdater(index);
            bulkItems.applyAll(brightness);

            RgbColor color = null;

            AtomicBoolean done = cancelled;

            // Math.random() * 11 + 1 lies in [1, 12), and truncation gives 1 to 11, so the index
            // is 4 to 44. For example, 0.5 gives 6.5, then 6, then index 24.
            if (done != null && done.get()) {
                // random color, index 4 * (1..11)
                color = RgbColor.values()[(int) (Math.random() * 11.0 + 1.0) * 4];
            } else {
                // An address with no stored color yields null, and then no color updater is
                // applied.
                color = controller.colorsByAddress.get(cacheKey);
            }

            if (color != null) {
                // With no altPattern, ColorUpdater applies the color; otherwise ScanColorUpdater
                // does.
                if (keySelector.getCurrentState().altPattern == null) {
                    bulkItems.applyAll(new ColorUpdater(color));
                } else {
                    bulkItems.applyAll(new ScanColorUpdater(color));
                }
            }

            DeviceSettings packet = bulkItems.buildFullPacket();

            if (device != null) {
                Result result = device.writeFullStatus(key, false, packet);

                Exception resultError = (Exception) result.error;
                if (resultError != null) {
                    throw resultError;
                }
            }
        }
    }
}
