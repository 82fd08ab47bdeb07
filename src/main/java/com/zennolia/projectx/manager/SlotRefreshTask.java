/*
 * Refreshes a keypad's stored LED items in one of two ways, chosen by the constructor. Both ways
 * load the slot's KeyRequest and wrap it in LedStateManager. Kind 0 calls switchTo on the current
 * item's deviceId with a SelectionUpdateTask. If any items changed, it sends buildPacket to the
 * device when one is found and saves them. Kind 1 applies ReadyStateFilter to all items and only
 * saves, never contacting a device. When no items changed, neither kind writes anything.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;
import io.reactivex.rxjava3.functions.Action;

public final class SlotRefreshTask implements Action {
    /**
     * Set by the constructor chosen: (slot, address) gives 1 and (address, slot) gives 0; argument
     * order is the only difference between them.
     */
    public final int kind;
    public final DeviceManager owner;
    public final int slot;
    public final String address;
    public final boolean force;

    public SlotRefreshTask(DeviceManager owner, int slot, String address, boolean force) {
        kind = 1;
        this.owner = owner;
        this.slot = slot;
        this.address = address;
        this.force = force;
    }

    public SlotRefreshTask(DeviceManager owner, String address, int slot, boolean force) {
        kind = 0;
        this.owner = owner;
        this.address = address;
        this.slot = slot;
        this.force = force;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 0: {
                CascadeBleDevice device = owner.findDevice(address, address);
                AppDatabase db = owner.database;
                KeyRequest request = (KeyRequest) db.deviceDao().observeNameById(this.slot, this.address).blockingFirst();
                LedStateManager manager = new LedStateManager(request);
                // Targets the item that is already current; the changes come from the
                // SelectionUpdateTask built with force.
                manager.switchTo(manager.current.deviceId,
                        new SelectionUpdateTask(manager, force));
                ZalveVioState[] changes = manager.getChangedItems();
                if (changes.length > 0) {
                    DeviceSettings settings = manager.buildPacket(false);
                    // findDevice or buildPacket may yield null; then only the database is updated.
                    if (device != null && settings != null) {
                        Exception error = (Exception) device.writeFullStatus(this.address, true, settings).error;
                        if (error != null) {
                            throw error;
                        }
                    }
                    // Saved after the device write, so a failed write leaves the stored items
                    // unchanged.
                    db.deviceDao().updateKeypadSettings(changes).blockingAwait();
                }
                break;
            }
            default: {
                AppDatabase db = owner.database;
                KeyRequest request = (KeyRequest) db.deviceDao().observeNameById(this.slot, this.address).blockingFirst();
                LedStateManager manager = new LedStateManager(request);
                // This kind only filters the stored items through ReadyStateFilter; no packet is
                // built or sent.
                manager.applyAll(new ReadyStateFilter(force));
                ZalveVioState[] changes = manager.getChangedItems();
                if (changes.length > 0) {
                    db.deviceDao().updateKeypadSettings(changes).blockingAwait();
                }
                break;
            }
        }
    }
}
