/*
 * Runs a one-shot Action in a fixed order: it finds the connected light, writes a settings packet
 * holding the four protection values, and stores the same values on the saved row only after the
 * write succeeds. The stored fields colorA to colorD hold recovery, level, time and llLevel in
 * that order, and they must stay aligned with the order in which they are read back.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

/**
 * A rock light's low-voltage protection (menu_low_voltage): written to the light (MCU
 * 0x01 through writeFullStatus) first, then stored on its ZalveVioInfo row, where
 * DeviceManager.applyLedGroups puts the same four values when they are read back (colorA recovery,
 * colorB level, colorC time, colorD ll-level). The keypad's counterpart is ConfigUpdateTask.
 */
public final class PositionUpdateTask implements Action {
    public final DeviceManager manager;
    public final String address;
    public final int recovery;
    public final int level;
    public final int time;
    public final int llLevel;
    public final int deviceId;

    public PositionUpdateTask(DeviceManager manager, String address, int recovery, int level, int time, int llLevel, int deviceId) {
        this.manager = manager;
        this.address = address;
        this.recovery = recovery;
        this.level = level;
        this.time = time;
        this.llLevel = llLevel;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() throws Exception {
        CascadeBleDevice device = manager.requireDevice(address, address);
        // A fresh DeviceSettings is used, so every field not set below keeps its default value.
        DeviceSettings settings = new DeviceSettings();
        settings.lowVRecovery = recovery;
        settings.lowVLLevel = level;
        settings.lowVLTime = time;
        settings.lowVLlLevel = llLevel;
        // These two flags are set together with the four values; the packet carries only these
        // protection fields.
        settings.valuesAbsent = false;
        settings.lowVProtectionRefresh = true;
        // The write uses the true flag, unlike the brightness and speed tasks, which pass false.
        Exception error = (Exception) device.writeFullStatus(address, true, settings).error;
        if (error != null) {
            // Throwing here skips the database step, so the stored row changes only after the
            // light has accepted the values.
            throw error;
        }
        // The row is read only after the write, so the update is applied to its current contents.
        KeyRequest request = manager.database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
        request.zalveVioConfig.colorA = recovery;
        request.zalveVioConfig.colorB = level;
        request.zalveVioConfig.colorC = time;
        request.zalveVioConfig.colorD = llLevel;
        // blockingAwait makes the task finish only once the row is saved, and it rethrows a
        // database error as the task's failure.
        manager.database.deviceDao().updateKeyRequest(request).blockingAwait();
    }
}
