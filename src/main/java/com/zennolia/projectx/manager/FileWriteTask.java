/*
 * Looks up a device through DeviceManager.requireDevice with the owner key and the name. It then
 * calls setPassword with the name, the append flag and the data bytes, and rethrows any error in
 * the returned Result so the Action fails.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import result.Result;
import app.ble.cascade.CascadeBleDevice;

public final class FileWriteTask implements Action {

    public final DeviceManager manager;
    public final String ownerKey;
    public final String name;

    public final boolean append;
    public final byte[] data;

    public FileWriteTask(DeviceManager manager, String ownerKey, String name, byte[] data) {
        this.manager = manager;
        this.ownerKey = ownerKey;
        this.name = name;
        this.append = false;
        this.data = data;
    }

    @Override
    public void run() throws Exception {
        DeviceManager controller = manager;
        String source = ownerKey;
        String address = name;

        CascadeBleDevice device = controller.requireDevice(source, address);

        // The name serves both as the lookup key above and as the first argument here.
        Result result = device.setPassword(address, append, data);
        Exception error = (Exception) result.error;
        if (error != null) {
            throw error;
        }
    }
}
