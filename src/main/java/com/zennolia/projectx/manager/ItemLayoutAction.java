/*
 * Stores a position and size for one item, both on the device and in the database. run() puts
 * posX, posY, sizeX and sizeY into the lowV fields of a DeviceSettings and sends it with
 * writeFullStatus. Only after that write succeeds does it copy the same four values into colorA to
 * colorD of the stored ZalveVioConfig for itemId. requireDevice is called with networkId as both
 * arguments.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioConfig;
import app.device.DeviceSettings;

public final class ItemLayoutAction implements Action {
    public final DeviceManager repository;
    public final String networkId;
    public final int posX;
    public final int posY;
    public final int sizeX;
    public final int sizeY;
    public final int itemId;

    public ItemLayoutAction(DeviceManager repository, String networkId, int posX, int posY,
                            int sizeX, int sizeY, int itemId) {
        this.repository = repository;
        this.networkId = networkId;
        this.posX = posX;
        this.posY = posY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        DeviceManager manager = repository;
        String id = networkId;
        CascadeBleDevice device = manager.requireDevice(id, id);

        DeviceSettings settings = new DeviceSettings();
        settings.lowVRecovery = posX;
        settings.lowVLLevel = posY;
        settings.lowVLTime = sizeX;
        settings.lowVLlLevel = sizeY;
        // Only the low-voltage section is flagged for this write; the other fields of the settings
        // keep their defaults.
        settings.valuesAbsent = false;
        settings.lowVProtectionRefresh = true;

        Exception writeResult = (Exception) device.writeFullStatus(id, true, settings).error;
        if (writeResult != null) {
            // A failed write throws here, so the stored config is not updated.
            throw sneakyThrow(writeResult);
        }

        AppDatabase db = manager.database;
        ZalveVioConfig config = db.dao().findZalveVioConfig(itemId, id).blockingGet();

        // The order matches the device fields: posX to colorA, posY to colorB, sizeX to colorC and
        // sizeY to colorD.
        config.colorA = posX;
        config.colorB = posY;
        config.colorC = sizeX;
        config.colorD = sizeY;

        db.dao().updateZalveVioConfig(config).blockingAwait();
    }

    // Rethrows a checked exception from run(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
