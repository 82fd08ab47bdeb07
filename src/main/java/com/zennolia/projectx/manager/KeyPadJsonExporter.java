package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import app.model.LedChannel;
import app.model.LightRecord;
import app.model.ZalveVioState;
import functions.Action;
import relation.KeyRequest;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a snapshot of every rock light of one keypad as a JSON array and stores it as a new light
 * record under the given name.
 */
public final class KeyPadJsonExporter implements Action {
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String address;
    public final String name;

    public KeyPadJsonExporter(DeviceManager deviceManager, int deviceId, String address, String name) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
        this.address = address;
        this.name = name;
    }

    @Override
    public final void run() throws JSONException {
        AppDatabase database = deviceManager.database;
        KeyRequest keyRequest = (KeyRequest) database.keyPadDao().getKeyPadWithRockLights(deviceId, address)
                .blockingGet();
        String name = this.name;
        // The name is checked after the query, so a null name still costs the database read.
        Objects.requireNonNull(name, "name is null");
        JSONArray jsonArray = new JSONArray();
        Iterator iterator = keyRequest.rockLights.iterator();
        while (iterator.hasNext()) {
            ZalveVioState zalveVioState = (ZalveVioState) iterator.next();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", zalveVioState.name);
            jsonObject.put("positionX", zalveVioState.positionX);
            jsonObject.put("positionY", zalveVioState.positionY);
            jsonObject.put("groupId", zalveVioState.groupId);
            jsonObject.put("multipleId", zalveVioState.multipleId);
            jsonObject.put("quickSelectAll", zalveVioState.quickSelectAll);
            jsonObject.put("masterEnable", zalveVioState.masterEnable);
            jsonObject.put("mode", zalveVioState.mode);
            jsonObject.put("speed", zalveVioState.speed);
            jsonObject.put("brightness", zalveVioState.brightness);
            jsonObject.put("scanMode", zalveVioState.scanMode);
            jsonObject.put("scanSpeed", zalveVioState.scanSpeed);
            jsonObject.put("scanBrightness", zalveVioState.scanBrightness);
            jsonObject.put("scanRgbColor", zalveVioState.scanRgbColor);
            jsonObject.put("whiteMode", zalveVioState.whiteMode);
            jsonObject.put("amberMode", zalveVioState.amberMode);
            JSONArray ledArray = new JSONArray();
            // Exactly four channels per light are exported, indexes 0..3, so getLed must accept
            // each of them.
            for (int i = 0; i < 4; i++) {
                LedChannel led = zalveVioState.getLed(i);
                JSONObject ledObject = new JSONObject();
                ledObject.put("groupId", led.groupId);
                ledObject.put("ledSelected", led.ledSelected);
                ledObject.put("ledOn", led.ledOn);
                ledObject.put("color", led.color);
                ledObject.put("multiSelected", led.multiSelected);
                ledArray.put(ledObject);
            }
            jsonObject.put("ledArray", ledArray);
            jsonArray.put(jsonObject);
        }
        // The record is keyed by the id and address in the query result, not by this task's
        // fields.
        LightRecord lightRecord = new LightRecord(keyRequest.id, keyRequest.address);
        lightRecord.name = name;
        // The shape is [{"name":..., ..., "ledArray":[four channel objects]}, ...]. A keypad with
        // no rock lights still inserts a record with "[]".
        lightRecord.listJson = jsonArray.toString();
        database.keyPadDao().insertLightRecord(lightRecord).blockingAwait();
    }
}
