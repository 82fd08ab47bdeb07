/*
 * Recolours a keypad's stored LED state with one RgbColor, sends the result to the device when one
 * is found, saves the changed items, and removes the address from the owner's colorsByAddress map.
 * LedStateManager wraps the loaded KeyRequest. A visitor chosen by the current state's altPattern
 * is passed to applyAll. getChangedItems then returns the items to write. When nothing changed, a
 * full packet is sent instead, because notify is true.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioState;
import lighting.LightMode;
import lighting.RgbColor;
import app.device.DeviceSettings;
import relation.KeyRequest;
import io.reactivex.rxjava3.functions.Action;

public final class DeleteSlotTask implements Action {
    public final DeviceManager owner;
    public final String address;
    public final int slot;
    public final RgbColor value;

    public final boolean notify;

    public DeleteSlotTask(DeviceManager owner, String address, int slot, RgbColor value) {
        this.owner = owner;
        this.address = address;
        this.slot = slot;
        this.value = value;
        this.notify = true;
    }

    @Override
    public void run() throws Exception {
        // findDevice may return null, as the checks below show; in that case changes are still
        // saved to the database and no packet is sent.
        CascadeBleDevice device = owner.findDevice(address, address);
        AppDatabase db = owner.database;
        KeyRequest request = (KeyRequest) db.deviceDao().observeNameById(this.slot, this.address).blockingFirst();
        LedStateManager manager = new LedStateManager(request);
        LightMode pattern = request.getCurrentState().altPattern;
        // Without an altPattern, ValueAssigner recolours LED channels; with one, OverlayAssigner
        // recolours the items themselves.
        manager.applyAll(pattern == null ? new ValueAssigner(value) : new OverlayAssigner(value));
        ZalveVioState[] changes = manager.getChangedItems();
        if (changes.length > 0) {
            DeviceSettings settings = manager.buildPacket(false);
            // A null packet from buildPacket also skips the device write but still saves the
            // changes.
            if (device != null && settings != null) {
                Exception error = (Exception) device.writeFullStatus(this.address, true, settings).error;
                if (error != null) {
                    throw error;
                }
            }
            db.deviceDao().updateKeypadSettings(changes).blockingAwait();
        } else if (this.notify && device != null) {
            DeviceSettings settings = manager.buildFullPacket();
            Exception error = (Exception) device.writeFullStatus(this.address, true, settings).error;
            if (error != null) {
                throw error;
            }
        }
        // Runs only after every write has succeeded; a thrown error leaves the map entry in place.
        owner.colorsByAddress.remove(address);
    }
}
