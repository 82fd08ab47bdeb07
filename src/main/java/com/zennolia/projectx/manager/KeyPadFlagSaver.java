/*
 * Saves a visibility flag onto chosen keys of a stored keypad. run() loads the keypad with its
 * keys and sets visible on each listed key whose paired flag is false. It writes only those keys
 * back, in one blocking update, and leaves paired keys as stored.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import app.model.LightState;
import relation.DeviceListResponse;

import java.util.ArrayList;

public final class KeyPadFlagSaver implements Runnable {
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String address;
    public final Integer[] keyIndexes;
    public final boolean visible;

    public KeyPadFlagSaver(int deviceId, DeviceManager deviceManager, String address, boolean visible,
            Integer[] keyIndexes) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndexes = keyIndexes;
        this.visible = visible;
    }

    @Override
    public final void run() {
        AppDatabase database = deviceManager.database;
        DeviceListResponse deviceListResponse = database.keyPadDao()
                .getKeyPadWithKeys(deviceId, address).blockingGet();
        ArrayList list = new ArrayList<>();
        for (Integer keyIndex : keyIndexes) {
            // lightStates is indexed by key index, so an index past its end throws
            // IndexOutOfBoundsException before anything is written.
            LightState lightState = deviceListResponse.lightStates.get(keyIndex);
            if (!lightState.paired) {
                lightState.visible = visible;
                list.add(lightState);
            }
        }
        // When every listed key is paired, or keyIndexes is empty, no update is issued.
        if (list.size() > 0) {
            database.keyPadDao().updateKeys((LightState[]) list.toArray(new LightState[0])).blockingAwait();
        }
    }
}
