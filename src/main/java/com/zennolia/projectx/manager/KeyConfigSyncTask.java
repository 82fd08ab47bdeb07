/*
 * Restores a key's stored light configuration from a JSON record onto both the device and the
 * database. It loads the key request, then overwrites each light state and its LEDs from the
 * matching JSON entries by position. It sends the rebuilt settings to the device, and only after a
 * successful write stores the updated request.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ble.cascade.CascadeBleDevice;
import app.model.LedChannel;
import app.model.LightRecord;
import app.model.ZalveVioState;
import lighting.LightMode;
import lighting.RgbColor;
import relation.KeyRequest;

public final class KeyConfigSyncTask implements Action {
    public final DeviceManager deviceManager;
    public final String address;
    public final int deviceId;
    public final LightRecord configJson;

    public KeyConfigSyncTask(final DeviceManager deviceManager, final String address, final int deviceId, final LightRecord configJson) {
        this.deviceManager = deviceManager;
        this.address = address;
        this.deviceId = deviceId;
        this.configJson = configJson;
    }

    @Override
    public final void run() throws Exception {
        final CascadeBleDevice device = this.deviceManager.requireDevice(this.address, this.address);
        final AppDatabase database = this.deviceManager.database;
        // Blocks the calling thread until the key request has loaded.
        final KeyRequest rx = database.deviceDao().getKeyRequest(this.deviceId, this.address).blockingGet();
        final JSONArray lightArray = new JSONArray(this.configJson.listJson);

        // JSON entries map to light states by index, so the array must not be longer than
        // rx.zalveVioStates, or get throws IndexOutOfBoundsException. Stored states beyond the
        // array's length keep their values.
        for (int lightIndex = 0; lightIndex < lightArray.length(); ++lightIndex) {
            final JSONObject lightJson = lightArray.getJSONObject(lightIndex);
            final ZalveVioState light = rx.zalveVioStates.get(lightIndex);
            // An explicit JSON null clears the stored name.
            if(lightJson.isNull("name")) {
                light.name = null;
            } else {
                light.name = lightJson.getString("name");
            }
            // Keys map to fields with other names, for example positionX to rateA, groupId to mode
            // and brightness to duration. A missing key makes getInt or getBoolean throw, which
            // aborts the run before anything is sent.
            light.rateA = lightJson.getInt("positionX");
            light.rateB = lightJson.getInt("positionY");
            light.mode = lightJson.getInt("groupId");
            light.timeout = lightJson.getInt("multipleId");
            light.locked = lightJson.getBoolean("quickSelectAll");
            light.masterEnable = lightJson.getBoolean("masterEnable");
            light.pattern = LightMode.valueOf(lightJson.getString("mode"));
            light.speed = lightJson.getInt("speed");
            light.duration = lightJson.getInt("brightness");
            // A null scanMode clears altPattern, which BrightnessUpdater reads to choose between
            // duration and altDuration.
            if (lightJson.isNull("scanMode")) {
                light.altPattern = null;
            } else {
                light.altPattern = LightMode.valueOf(lightJson.getString("scanMode"));
            }

            light.altSpeed = lightJson.getInt("scanSpeed");
            light.altDuration = lightJson.getInt("scanBrightness");
            light.color = RgbColor.valueOf(lightJson.getString("scanRgbColor"));
            light.reverse = lightJson.getBoolean("whiteMode");
            light.loop = lightJson.getBoolean("amberMode");
            final JSONArray ledArray = lightJson.getJSONArray("ledArray");

            // LEDs are matched to JSON entries by index through light.getLed.
            for (int ledIndex = 0; ledIndex < ledArray.length(); ++ledIndex) {
                final JSONObject ledJson = ledArray.getJSONObject(ledIndex);
                final LedChannel led = light.getLed(ledIndex);
                led.channel = ledJson.getInt("groupId");
                led.selected = ledJson.getBoolean("ledSelected");
                led.enabled = ledJson.getBoolean("ledOn");
                led.color = RgbColor.valueOf(ledJson.getString("color"));
                led.visible = ledJson.getBoolean("multiSelected");
            }
        }

        // The device write comes before the database update, so a failed write throws here and
        // leaves the stored request unchanged.
        final Exception error = (Exception) device.writeFullStatus(this.address, true, DeviceManager.toDeviceSettings(rx)).error;
        if(error != null) {
            throw error;
        }

        database.deviceDao().updateKeyRequest(rx).blockingAwait();
    }
}
