/*
 * Loads the KeyPad for categoryId and name, sets its minBrightness to status and saves it. It
 * blocks on both database calls, so the Action finishes only after the update.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;
import app.model.KeyPad;

public final class StatusUpdateTask implements Action {

    public final DeviceManager manager;
    public final int categoryId;
    public final String name;
    public final int status;

    public StatusUpdateTask(DeviceManager manager, int categoryId, String name, int status) {
        this.manager = manager;
        this.categoryId = categoryId;
        this.name = name;
        this.status = status;
    }

    @Override
    public void run() {
        AppDatabase database = manager.database;
        KeyPad keypad = database.deviceDao().getKeyPad(categoryId, name).blockingGet();
        keypad.minBrightness = status;
        // blockingAwait rethrows a failed update, so the Action fails with it.
        database.deviceDao().updateKeyPad(keypad).blockingAwait();
    }
}
