/*
 * Sets a key's three backlight levels, held in the fields speed, brightness and scanBrightness.
 * When applyToAll is set and the key index is 0 to 7 on a KEYPAD_WITH_GHOST_BOX list, the levels
 * are first sent to the device as the key's red, green and blue backlight values. In every case
 * they are then written into the key's stored light state as maxRed, maxGreen and maxBlue.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.Objects;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import lighting.Key;
import app.device.DeviceStatus;
import relation.DeviceListResponse;

public final class KeyParamsUpdateTask implements Action {
    public final DeviceManager manager;
    public final boolean applyToAll;
    public final int deviceId;
    public final String address;
    public final int keyIndex;
    public final String parentAddress;
    public final int speed;
    public final int brightness;
    public final int scanBrightness;

    public KeyParamsUpdateTask(final DeviceManager manager, final boolean applyToAll, final int deviceId, final String address, final int keyIndex, final String parentAddress, final int speed, final int brightness, final int scanBrightness) {
        this.manager = manager;
        this.applyToAll = applyToAll;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndex = keyIndex;
        this.parentAddress = parentAddress;
        this.speed = speed;
        this.brightness = brightness;
        this.scanBrightness = scanBrightness;
    }

    @Override
    public final void run() throws Exception {
        final DeviceManager deviceManager = this.manager;
        final AppDatabase database = deviceManager.database;
        final boolean applyToAll = this.applyToAll;
        final int deviceId = this.deviceId;
        final String address = this.address;
        final int keyIndex = this.keyIndex;
        final int speed = this.speed;
        final int brightness = this.brightness;
        final int scanBrightness = this.scanBrightness;
        if(applyToAll) {
            final DeviceListResponse deviceList = database.deviceDao().getDeviceList(deviceId, address).blockingGet();
            final LightState keyState = deviceList.lightStates.get(keyIndex);
            final String childAddress = keyState.ghostName;
            Objects.requireNonNull(childAddress, "keyIndex " + keyIndex + " childAddress is null");
            // Any other index or device type, or applyToAll being false, skips the device write
            // but still updates the database.
            if (keyIndex <= 7 && deviceList.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                final CascadeBleDevice device = deviceManager.requireDevice(this.parentAddress, address);
                // The key index selects the Key constant directly, so index 3 addresses
                // Key.values()[3].
                final Key key = Key.values()[keyIndex];
                Objects.requireNonNull(key, "key is null");
                final DeviceStatus status = new DeviceStatus(key);
                status.backlightRed = speed;
                status.backlightGreen = brightness;
                status.backlightBlue = scanBrightness;
                status.isEmpty = false;
                status.backlightRefresh = true;
                // A write error is thrown before the database step, which leaves the stored state
                // unchanged.
                final Exception error = (Exception) device.writeKeyStates(address, status).error;
                if (error != null) {
                    throw error;
                }
            }
        }

        final LightState lightState = database.deviceDao().getLightState(deviceId, keyIndex, address).blockingGet();
        // A light state without a ghostName aborts with NullPointerException, even when no device
        // write was attempted.
        Objects.requireNonNull(lightState.ghostName, "keyIndex " + keyIndex + " childAddress is null");
        // Uses the same mapping as the device write: speed to red, brightness to green and
        // scanBrightness to blue.
        lightState.maxRed = speed;
        lightState.maxGreen = brightness;
        lightState.maxBlue = scanBrightness;
        database.deviceDao().updateLightStates(lightState).blockingAwait();
    }
}
