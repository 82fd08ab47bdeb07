/*
 * Snapshots a keypad's stored light items as a JSON array and saves it as a named LightRecord.
 * run() loads the keypad together with its ZalveVioState items and turns each item into an object
 * of scalar fields plus a four-entry ledArray. It then inserts a record built from the keypad's
 * key and address, whose settings hold the name and whose listJson holds the array text. Both
 * database calls block the running thread.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import app.model.LedChannel;
import app.model.LightRecord;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        KeyRequest keyRequest = database.keyPadDao().getKeyPadWithRockLights(deviceId, address)
                .blockingGet();
        String name = this.name;
        // Checked before any JSON is built, so a null name inserts nothing and surfaces as a
        // NullPointerException.
        Objects.requireNonNull(name, "name is null");
        JSONArray jsonArray = new JSONArray();
        // With no items the array stays empty and the text "[]" is still saved.
        Iterator iterator = keyRequest.zalveVioStates.iterator();
        while (iterator.hasNext()) {
            ZalveVioState zalveVioState = (ZalveVioState) iterator.next();
            JSONObject jsonObject = new JSONObject();
            // The JSON keys differ from the field names (rateA becomes positionX, duration becomes
            // brightness, altPattern becomes scanMode and so on), so anything reading listJson
            // must use these keys, not the model's.
            jsonObject.put("name", zalveVioState.name);
            jsonObject.put("positionX", zalveVioState.rateA);
            jsonObject.put("positionY", zalveVioState.rateB);
            jsonObject.put("groupId", zalveVioState.mode);
            jsonObject.put("multipleId", zalveVioState.timeout);
            jsonObject.put("quickSelectAll", zalveVioState.locked);
            jsonObject.put("masterEnable", zalveVioState.masterEnable);
            jsonObject.put("mode", zalveVioState.pattern);
            jsonObject.put("speed", zalveVioState.speed);
            jsonObject.put("brightness", zalveVioState.duration);
            jsonObject.put("scanMode", zalveVioState.altPattern);
            jsonObject.put("scanSpeed", zalveVioState.altSpeed);
            jsonObject.put("scanBrightness", zalveVioState.altDuration);
            jsonObject.put("scanRgbColor", zalveVioState.color);
            jsonObject.put("whiteMode", zalveVioState.reverse);
            jsonObject.put("amberMode", zalveVioState.loop);
            JSONArray ledArray = new JSONArray();
            // Exactly LEDs 0 to 3 are read from each item, giving ledArray four objects in index
            // order.
            for (int i = 0; i < 4; i++) {
                LedChannel led = zalveVioState.getLed(i);
                JSONObject ledObject = new JSONObject();
                ledObject.put("groupId", led.channel);
                ledObject.put("ledSelected", led.selected);
                ledObject.put("ledOn", led.enabled);
                ledObject.put("color", led.color);
                ledObject.put("multiSelected", led.visible);
                ledArray.put(ledObject);
            }
            jsonObject.put("ledArray", ledArray);
            jsonArray.put(jsonObject);
        }
        LightRecord lightRecord = new LightRecord(keyRequest.key, keyRequest.address);
        lightRecord.settings = name;
        // toString() writes the compact form, e.g.
        // [{"name":"A",...,"ledArray":[{...},{...},{...},{...}]}], which is what listJson holds.
        lightRecord.listJson = jsonArray.toString();
        database.keyPadDao().insertLightRecord(lightRecord).blockingAwait();
    }
}
