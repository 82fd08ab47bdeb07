/*
 * Loads the stored key state for typeId and the address, applies a SpeedSetter for pageId through
 * LedStateManager, and writes the result to the device. Changed items are written as a partial
 * packet and then saved to the database. When nothing changed, a full packet is sent instead.
 */
package com.zennolia.projectx.manager;

import result.Result;
import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;

public final class PageSyncTask implements Action {

    public final DeviceManager manager;
    public final String key;
    public final int typeId;
    public final int pageId;
    public final boolean fallback;

    public PageSyncTask(int typeId, int pageId, DeviceManager manager, String key) {
        this.manager = manager;
        this.key = key;
        this.typeId = typeId;
        this.pageId = pageId;
        this.fallback = true;
    }

    @Override
    public void run() throws Exception {
        DeviceManager controller = manager;
        String address = key;

        // findDevice may return null, which is checked below. Without a device the writes are
        // skipped, but changed states are still saved.
        CascadeBleDevice device = controller.findDevice(address, address);
        AppDatabase database = controller.database;
        KeyRequest keySelector = database.deviceDao().getKeyRequest(typeId, address).blockingGet();

        LedStateManager updates = new LedStateManager(keySelector);
        SpeedSetter setter = new SpeedSetter(pageId);
        updates.applyAll(setter);

        ZalveVioState[] changed = updates.getChangedItems();

        boolean modified = false;
        if (changed.length > 0) {
            modified = true;
        }

        if (modified) {
            DeviceSettings packet = updates.buildPacket(false);
            // buildPacket may also yield null, which skips only the write.
            if ((device != null) && (packet != null)) {
                Result result = device.writeFullStatus(address, true, packet);

                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            }
            // This runs only after the write succeeded or was skipped; a thrown write error leaves
            // the database unchanged.
            database.deviceDao().updateZalveVioStates(changed).blockingAwait();
        } else if (fallback) {
            if (device != null) {
                Result result = device.writeFullStatus(address, true, updates.buildFullPacket());

                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            }
        }
    }
}
