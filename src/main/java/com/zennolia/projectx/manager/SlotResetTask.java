/*
 * Makes the item at index the current LED item of a keypad slot, then sends and saves the changes
 * the same way the other slot tasks do. When reset is false and the current item qualifies as
 * full, it also applies MasterEnableSetter with the new current item's hasEnabledLed. Changed
 * items go to the device when one and a packet exist, and are then saved.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;
import io.reactivex.rxjava3.functions.Action;

public final class SlotResetTask implements Action {
    public final DeviceManager owner;
    public final String address;
    public final int slot;
    public final boolean reset;
    public final int index;

    public SlotResetTask(int slot, int index, DeviceManager owner, String address, boolean reset) {
        this.owner = owner;
        this.slot = slot;
        this.address = address;
        this.reset = reset;
        this.index = index;
    }

    @Override
    public void run() throws Exception {
        CascadeBleDevice device = owner.findDevice(address, address);
        AppDatabase db = owner.database;
        KeyRequest request = (KeyRequest) db.deviceDao().observeNameById(this.slot,
                this.address).blockingFirst();
        LedStateManager manager = new LedStateManager(request);
        if (!reset) {
            ZalveVioState current = manager.current;
            // Full when the current item is locked or has an altPattern. Otherwise: with a
            // non-zero timeout, full when the target shares it (e.g. 5 and 5); with timeout 0,
            // only when the target is the current item itself.
            boolean full = current.locked || current.altPattern != null;
            if (!full) {
                // zalveVioStates.get throws when index is out of range.
                if (current.timeout != 0)
                    full = (current.timeout == manager.model.zalveVioStates.get(this.index).timeout);
                else full = (current.deviceId == this.index);
            }
            if (full) {
                manager.switchTo(this.index, null);
                // manager.current is read after switchTo, so it reflects the item switchTo left as
                // current.
                manager.applyAll(new MasterEnableSetter(manager.current.hasEnabledLed()));
            } else {
                manager.switchTo(this.index, null);
            }
        } else {
            manager.switchTo(this.index, null);
        }
        ZalveVioState[] changes = manager.getChangedItems();
        // When no items changed, nothing is sent or saved.
        if (changes.length > 0) {
            DeviceSettings settings = manager.buildPacket(false);
            if (device != null && settings != null) {
                Exception error = (Exception) device.writeFullStatus(this.address, true, settings).error;
                if (error != null) {
                    throw error;
                }
            }
            // Saved only after any device error has been thrown, so a failed write keeps the
            // stored state.
            db.deviceDao().updateKeypadSettings(changes).blockingAwait();
        }
    }
}
