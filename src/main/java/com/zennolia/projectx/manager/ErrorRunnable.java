/*
 * Re-applies stored LED state to a network's device and saves whatever changed. run() loads the
 * KeyRequest for deviceId and wraps it in a LedStateManager. Visitors then modify its items. When
 * any item changed, it builds one packet, writes it to the device if one was found, and then saves
 * the changed items. The write comes before the save, so a failed write leaves the stored states
 * as they were.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import app.model.ZalveVioState;
import app.device.DeviceSettings;
import relation.KeyRequest;
import app.color.TaskRunnable;

public final class ErrorRunnable implements Action {
    public final DeviceManager repository;
    public final String networkId;
    public final int deviceId;
    public final boolean fullSync;
    public final boolean silent;

    public ErrorRunnable(DeviceManager repository, String networkId, int deviceId, boolean fullSync, boolean silent) {
        this.repository = repository;
        this.networkId = networkId;
        this.deviceId = deviceId;
        this.fullSync = fullSync;
        this.silent = silent;
    }

    @Override
    public final void run() {
        DeviceManager manager = repository;
        String id = networkId;
        // findDevice may yield null. The write below is then skipped, but the changed items are
        // still saved.
        CascadeBleDevice device = manager.findDevice(id, id);
        AppDatabase db = manager.database;

        KeyRequest request = db.dao().findKeyRequest(deviceId, id).blockingGet();
        LedStateManager stateManager = new LedStateManager(request);

        ZalveVioState state = request.getCurrentState();

        // With either flag set, and the current state using an alternate pattern or a prism or
        // cycle pattern, the manager first switches to its current device id and GlowAssigner runs
        // before the flag filter.
        if ((fullSync || silent) && (state.altPattern != null || state.pattern.isPrism() || state.pattern.isCycle())) {
            TaskRunnable callback = new TaskRunnable(10, stateManager, null);
            stateManager.switchTo(stateManager.current.deviceId, callback);
            stateManager.applyAll(new GlowAssigner());
        }

        // ConfigFlagsFilter runs in every case, after any glow assignment, and its changes feed
        // getChangedItems.
        stateManager.applyAll(new ConfigFlagsFilter(fullSync, silent));

        ZalveVioState[] changedItems = stateManager.getChangedItems();
        if (changedItems.length > 0) {
            DeviceSettings packet = stateManager.buildPacket(false);
            // If buildPacket returns null, nothing is written, yet the items are still saved.
            if (device != null && packet != null) {
                Exception writeResult = (Exception) device.writeFullStatus(id, true, packet).error;
                if (writeResult != null) {
                    throw sneakyThrow(writeResult);
                }
            }

            db.dao().saveZalveVioStates(changedItems).blockingAwait();
        }
    }

    // Rethrows a checked exception from run(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
