/*
 * Rx action that loads a group's key request from the database, runs a SlotAssigner built from the
 * key index over it through a LedStateManager, and then either writes the changed items to the
 * device and the database or, when nothing changed, resends the full status. Device write errors
 * are rethrown, so the surrounding Rx chain fails.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import app.model.ZalveVioState;

import com.zennolia.projectx.db.AppDatabase;

import relation.KeyRequest;

public final class GroupSyncTask implements Action {
    public final boolean applyChanges;
    public final DeviceManager repository;
    public final String address;
    public final int groupId;
    public final int keyIndex;

    public GroupSyncTask(
            int groupId,
            int keyIndex,
            DeviceManager repository,
            String address)
    {
        this.repository = repository;
        this.address = address;
        this.groupId = groupId;
        this.keyIndex = keyIndex;
        // Always true, so the full-status branch in run depends only on whether a device was
        // found.
        this.applyChanges = true;
    }

    @Override
    public void run() throws Exception {
        CascadeBleDevice device;
        Exception error;
        DeviceSettings settings;
        device = repository.findDevice(address, address);
        AppDatabase db = repository.database;

        KeyRequest keyStates;
        // blockingGet holds the calling thread until the query returns.
        keyStates = db.deviceDao().loadKeyRequest(groupId, address).blockingGet();

        LedStateManager manager;
        manager = new LedStateManager(keyStates);
        manager.applyAll(new SlotAssigner(keyIndex));

        ZalveVioState[] changedStates;
        changedStates = manager.getChangedItems();
        if (changedStates.length > 0) {
            settings = manager.buildPacket(false);
            if (device != null && settings != null) {
                error = (Exception) device.writeFullStatus(address, true, settings).error;
                if (error != null) {
                    throw error;
                }
            }
            // Runs after a successful device write, or when no device or packet was available; a
            // rethrown write error skips it.
            db.deviceDao().updateRockLights(changedStates).blockingAwait();
        } else if (applyChanges && device != null) {
            error = (Exception) device.writeFullStatus(address, true, manager.buildFullPacket()).error;
            if (error != null) {
                throw error;
            }
        }
    }
}
