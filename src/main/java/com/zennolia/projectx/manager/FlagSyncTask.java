/*
 * Sets an enabled flag on the LED items of one device slot and syncs them to the device. run loads
 * the slot's KeyRequest and applies an EnabledSetter to the current device id and its selected LED
 * index. When items changed, it writes a packet to the device if one is connected and then saves
 * those items.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;
import io.reactivex.rxjava3.functions.Action;

public final class FlagSyncTask implements Action {
    public final DeviceManager manager;
    public final String address;
    public final int slot;
    public final boolean enabled;

    public FlagSyncTask(DeviceManager manager, String address, int slot, boolean enabled) {
        this.manager = manager;
        this.address = address;
        this.slot = slot;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        try {
            final DeviceManager manager = this.manager;
            final String address = this.address;
            final int slot = this.slot;
            final boolean enabled = this.enabled;

            final CascadeBleDevice ghost = manager.findDevice(address, address);
            final KeyRequest request = manager.database.deviceDao().getKeyRequest(slot, address).blockingGet();

            final LedStateManager state = new LedStateManager(request);
            state.applyToItems(true, state.current.deviceId, state.current.getSelectedLed().ledIndex, new EnabledSetter(enabled));

            final ZalveVioState[] items = state.getChangedItems();
            // There is no forced send here: an unchanged state touches neither the device nor the
            // database.
            if (items.length > 0) {
                final DeviceSettings data = state.buildPacket(false);
                // A failed write throws before updateLedStates; with no device or no packet, the
                // items are saved without any write.
                if (ghost != null && data != null) {
                    final Exception writeError = (Exception) ghost.writeFullStatus(address, true, data).error;
                    if (writeError != null) throw writeError;
                }
                manager.database.deviceDao().updateLedStates(items).blockingAwait();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gecontroleerde excepties ongewijzigd doorgeven
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows checked throwables from run without wrapping them.
        throw (T) thrown;
    }
}
