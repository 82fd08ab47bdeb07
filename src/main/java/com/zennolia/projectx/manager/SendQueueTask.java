/*
 * Long-running consumer that drains a queue of pending light changes for one address and sends
 * each change to the device. Mode 0 takes colours and any other mode takes light modes. For each
 * item it reloads the key request, applies the change through LedStateManager visitors, builds the
 * full settings packet and writes it. The loop blocks on take between items and keeps running
 * after failed writes.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;

import java.util.concurrent.LinkedBlockingQueue;

import app.ble.cascade.CascadeBleDevice;
import lighting.LightMode;
import lighting.RgbColor;
import app.device.DeviceSettings;
import relation.KeyRequest;
import app.color.TaskRunnable;
import io.reactivex.rxjava3.functions.Action;

public final class SendQueueTask implements Action {
    /**
     * Selects the item type the queue holds: items are cast to RgbColor in mode 0 and to LightMode
     * otherwise, so a mismatched item throws ClassCastException.
     */
    public final int mode;
    public final DeviceManager manager;
    public final LinkedBlockingQueue queue;
    public final String address;
    public final int deviceId;

    public SendQueueTask(final DeviceManager manager, final LinkedBlockingQueue queue, final String address, final int deviceId, final int mode) {
        this.mode = mode;
        this.manager = manager;
        this.queue = queue;
        this.address = address;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() throws Exception {
        switch (this.mode) {
            case 0:
                this.manager.getClass();

                while (true) {
                    final RgbColor color = (RgbColor) this.queue.take();
                    if(color == null) {
                        return;
                    }

                    // When findDevice returns null, the state is still rebuilt but nothing is sent
                    // for that item.
                    final CascadeBleDevice device = this.manager.findDevice(this.address, this.address);
                    final AppDatabase database = this.manager.database;
                    final KeyRequest rx = database.deviceDao().getKeyRequest(this.deviceId, this.address).blockingGet();
                    // The colour is recorded for the address before the write, so it stays
                    // recorded even if the write fails or no device is found.
                    this.manager.colorsByAddress.put(this.address, color);
                    final LedStateManager selector = new LedStateManager(rx);
                    // The current state's altPattern picks the visitor: ModeUpdater without a scan
                    // pattern, KeyModeUpdater with one.
                    if(rx.getCurrentState().altPattern == null) {
                        selector.applyAll(new ModeUpdater(color));
                    } else {
                        selector.applyAll(new KeyModeUpdater(color));
                    }

                    final DeviceSettings settings = selector.buildFullPacket();
                    final Exception exception;
                    if(device != null) {
                        exception = (Exception) device.writeFullStatus(this.address, false, settings).error;
                        if(exception != null) {
                            // A failed write drops this colour; the loop keeps serving the next ones.
                            continue;
                        }
                    }
                }

            default:
                this.manager.getClass();

                while (true) {
                    final LightMode lightMode = (LightMode) this.queue.take();
                    if (lightMode == null) {
                        break;
                    }

                    final CascadeBleDevice device = this.manager.findDevice(this.address, this.address);
                    final AppDatabase database = this.manager.database;
                    final KeyRequest rx2 = database.deviceDao().getKeyRequest(this.deviceId, this.address).blockingGet();
                    final LedStateManager selector = new LedStateManager(rx2);
                    final LightMode scanMode;
                    // Only effect modes are passed on as the scan mode; for any other mode, null
                    // is passed.
                    if (lightMode.isEffectMode()) {
                        scanMode = lightMode;
                    } else {
                        scanMode = null;
                    }

                    // The state switch on the current deviceId runs before ModeSetter is applied
                    // to all items, and the packet is built only after both.
                    selector.switchTo(selector.current.deviceId, new TaskRunnable(10, selector, scanMode));
                    selector.applyAll(new ModeSetter(lightMode));
                    final DeviceSettings settings = selector.buildFullPacket();
                    if (device != null) {
                        final Exception exception = (Exception) device.writeFullStatus(this.address, false, settings).error;
                        if (exception != null) {
                            // A failed write drops this mode; the loop keeps serving the next ones.
                            continue;
                        }
                    }
                }
        }
    }
}
