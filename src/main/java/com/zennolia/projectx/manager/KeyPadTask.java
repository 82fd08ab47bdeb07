/*
 * Runs one of two keypad jobs, chosen by the constructor that was used. The first job sets a child
 * device's backlight brightness over BLE, then stores it as the keypad's maxBrightness. The second
 * applies a HiddenVisitor over a keypad's stored light items; when any item changes, it renumbers
 * groups, sends the rebuilt packet and saves the changed items. kind records which constructor
 * ran, and payload holds that job's extra data, either the child address or the index array.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.KeyPad;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Action;
import app.device.DeviceSettings;
import app.device.EngineConfig;
import relation.KeyRequest;
import visitors.HiddenVisitor;

import java.io.Serializable;

public final class KeyPadTask implements Action {
    /**
     * 0 for the backlight job and 1 for the light-item job; run() treats any value other than 0 as
     * the second.
     */
    public final int kind;
    public final DeviceManager deviceManager;
    public final String address;
    public final Serializable payload;
    /**
     * Meaning depends on kind. For the backlight job, primaryArg is the brightness and
     * secondaryArg the keypad's device id. For the light-item job, primaryArg is the device id and
     * secondaryArg is handed to HiddenVisitor.
     */
    public final int primaryArg;
    public final int secondaryArg;

    public KeyPadTask(int primaryArg, int secondaryArg, DeviceManager deviceManager, String address,
            String childAddress) {
        kind = 0;
        this.deviceManager = deviceManager;
        this.address = address;
        payload = childAddress;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    public KeyPadTask(DeviceManager deviceManager, String address, int primaryArg, int secondaryArg, int[] indexes) {
        kind = 1;
        this.deviceManager = deviceManager;
        this.address = address;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        payload = indexes;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            int secondaryArg = this.secondaryArg;
            int primaryArg = this.primaryArg;
            String address = this.address;
            DeviceManager deviceManager = this.deviceManager;
            Serializable payload = this.payload;
            switch (kind) {
                case 0:
                    {
                        String childAddress = (String) payload;
                        // The device write comes first; if it fails, the exception leaves run()
                        // and maxBrightness is not updated.
                        CascadeBleDevice device = deviceManager.requireDevice(address, childAddress);
                        EngineConfig engineConfig = new EngineConfig();
                        engineConfig.backlightBrightness = primaryArg;
                        // Only the backlight part is marked present and flagged for refresh.
                        engineConfig.unset = false;
                        engineConfig.backlightRefresh = true;
                        Exception error = (Exception) device.writeConfig(childAddress, engineConfig).error;
                        if (error != null) {
                            throw error;
                        }
                        AppDatabase database = deviceManager.database;
                        // The keypad row is found by the child address, not by the gateway address
                        // used for the device lookup.
                        KeyPad keyPad = database.keyPadDao().getKeyPad(secondaryArg, childAddress)
                                .blockingGet();
                        keyPad.maxBrightness = primaryArg;
                        database.keyPadDao().updateKeyPad(keyPad).blockingAwait();
                        return;
                    }
                default:
                    {
                        int[] indexes = (int[]) payload;
                        // The address is both gateway and child here, and a missing device skips
                        // only the send, not the database save below.
                        CascadeBleDevice device = deviceManager.findDevice(address, address);
                        AppDatabase database = deviceManager.database;
                        KeyRequest keyRequest = database.keyPadDao()
                                .getKeyPadWithRockLights(primaryArg, address).blockingGet();
                        LedStateManager ledStateManager = new LedStateManager(keyRequest);
                        // Visits the items of the manager's current device with HiddenVisitor;
                        // getChangedItems then lists what the visit altered.
                        ledStateManager.applyToItems(true, ledStateManager.current.deviceId, 0,
                                new HiddenVisitor(ledStateManager, indexes, secondaryArg));
                        ZalveVioState[] changedItems = ledStateManager.getChangedItems();
                        // No change means no packet and no database write.
                        if (changedItems.length > 0) {
                            // The light knows a group by its LEDs' group ids: renumber them once for
                            // the new grouping (the current group stays current), so the packet
                            // carries it.
                            ledStateManager.switchTo(ledStateManager.current.deviceId, null);
                            // Read again after switchTo so the saved list also holds items whose
                            // group ids were renumbered.
                            changedItems = ledStateManager.getChangedItems();
                            DeviceSettings deviceSettings = ledStateManager.buildPacket(false);
                            // A null packet from buildPacket sends nothing, but the changed items
                            // are still stored.
                            if (device != null && deviceSettings != null) {
                                Exception error = (Exception) device.writeFullStatus(address, true, deviceSettings).error;
                                if (error != null) {
                                    throw error;
                                }
                            }
                            database.keyPadDao().updateRockLights(changedItems).blockingAwait();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
