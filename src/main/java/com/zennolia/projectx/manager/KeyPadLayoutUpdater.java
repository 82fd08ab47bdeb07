/*
 * Changes the stored layout type of one keypad by a blocking read-modify-write: run() loads the
 * KeyPad by device id and address, replaces its layout and writes the whole row back.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.KeyPadLayoutType;
import app.model.KeyPad;
import io.reactivex.rxjava3.functions.Action;

public final class KeyPadLayoutUpdater implements Action {
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String address;
    public final KeyPadLayoutType layoutType;

    public KeyPadLayoutUpdater(DeviceManager deviceManager, int deviceId, String address,
            KeyPadLayoutType layoutType) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
        this.address = address;
        this.layoutType = layoutType;
    }

    @Override
    public final void run() {
        AppDatabase database = deviceManager.database;
        // blockingGet holds the calling thread until the query finishes, and the update below does
        // the same with blockingAwait.
        KeyPad keyPad = database.keyPadDao().getKeyPad(deviceId, address).blockingGet();
        keyPad.layout = layoutType;
        database.keyPadDao().updateKeyPad(keyPad).blockingAwait();
    }
}
