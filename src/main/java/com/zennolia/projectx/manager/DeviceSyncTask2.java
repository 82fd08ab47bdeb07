/*
 * Applies a LightMode to the LED state stored for one device slot and pushes it to the device over
 * BLE. run loads the slot's KeyRequest, lets LedStateManager switch to the current device and set
 * the mode on its items, then sends a packet and saves the changed items only when something
 * changed. With forceNotify set, an unchanged state is still sent to a connected device as a full
 * packet.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.color.TaskRunnable;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;
import io.reactivex.rxjava3.functions.Action;
import lighting.LightMode;

public final class DeviceSyncTask2 implements Action {
    public final DeviceManager manager;
    public final String address;
    public final int slot;
    public final LightMode config;
    public final boolean notify;

    public DeviceSyncTask2(DeviceManager manager, String address, int slot, LightMode lightMode, boolean forceNotify) {
        this.manager = manager;
        this.address = address;
        this.slot = slot;
        this.config = lightMode;
        this.notify = forceNotify;
    }

    @Override
    public final void run() {
        try {
            final DeviceManager manager = this.manager;
            final String address = this.address;
            final int slot = this.slot;
            final LightMode config = this.config;
            final boolean notify = this.notify;

            // ghost may be null; then no packet is written, but changed items are still saved
            // below.
            final CascadeBleDevice ghost = manager.findDevice(address, address);
            final KeyRequest request = manager.database.deviceDao().getKeyRequest(slot, address).blockingGet();

            final LedStateManager state = new LedStateManager(request);

            final LightMode selected;
            // Non-effect modes hand null to the TaskRunnable instead of the mode.
            if (config.isEffectMode()) {
                selected = config;
            } else {
                selected = null;
            }
            state.switchTo(state.current.deviceId, new TaskRunnable(10, state, selected));

            state.applyAll(new ModeSetter(config));

            final ZalveVioState[] items = state.getChangedItems();
            if (items.length > 0) {
                final DeviceSettings data = state.buildPacket(false);
                // The write comes before updateLedStates, so a failed write throws before the
                // database changes and stored state never runs ahead of what the device accepted.
                if (ghost != null && data != null) {
                    final Exception error = (Exception) ghost.writeFullStatus(address, true, data).error;
                    if (error != null) throw error;
                }
                manager.database.deviceDao().updateLedStates(items).blockingAwait();
            } else if (notify && ghost != null) {
                final DeviceSettings data = state.buildFullPacket();
                final Exception error = (Exception) ghost.writeFullStatus(address, true, data).error;
                if (error != null) throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gecontroleerde excepties ongewijzigd doorgeven
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // throwables leave run without being wrapped.
        throw (T) thrown;
    }
}
