/*
 * Writes four values to a device as an EngineConfig, then copies them onto the stored KeyPad row
 * for this slot and address. The device is looked up by group name and address. The device write
 * runs first, and if its Result carries an error it is thrown before the database is read or
 * changed. Both the DAO read and the DAO update block the calling thread until they complete.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.KeyPad;
import app.device.EngineConfig;
import io.reactivex.rxjava3.functions.Action;

public final class ConfigUpdateTask implements Action {
    public final DeviceManager owner;
    public final int slot;
    public final String address;
    public final int brightness;
    public final int speed;
    public final int mode;
    public final int color;
    public final String groupName;

    /**
     * Constructor arguments come in a different order from the fields: groupName is second and
     * slot is last.
     */
    public ConfigUpdateTask(DeviceManager owner, String groupName, String address, int brightness, int speed, int mode, int color, int slot) {
        this.owner = owner;
        this.slot = slot;
        this.address = address;
        this.brightness = brightness;
        this.speed = speed;
        this.mode = mode;
        this.color = color;
        this.groupName = groupName;
    }

    @Override
    public void run() throws Exception {
        CascadeBleDevice device = owner.requireDevice(groupName, address);
        EngineConfig config = new EngineConfig();
        config.lowVRecovery = brightness;
        config.lowVLLevel = speed;
        config.lowVLTime = mode;
        config.lowVLlLevel = color;
        config.unset = false;
        config.lowVProtectionRefresh = true;
        // The error is taken from the Result and rethrown, so a failed write ends run with the
        // stored KeyPad unchanged.
        Exception error = (Exception) device.writeConfig(address, config).error;
        if (error != null) {
            throw error;
        }
        AppDatabase db = owner.database;
        KeyPad keyGroup = (KeyPad) db.deviceDao().observeZalveVioGroup(this.slot, this.address).blockingFirst();
        keyGroup.colorG = this.brightness;
        keyGroup.colorB = this.speed;
        keyGroup.colorW = this.mode;
        keyGroup.brightness = this.color;
        db.deviceDao().updateKeypads(keyGroup).blockingAwait();
    }
}
