/*
 * Deletes the master key from a device over BLE and answers with all eight key indexes, 0 to 7, as
 * an Integer[], the form PostSaveFunction accepts. The same address serves as the child address
 * for the lookup and for deleteKey.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import lighting.Key;

import java.util.concurrent.Callable;

public final class KeyPadMasterAssigner implements Callable {
    public final DeviceManager deviceManager;
    public final String gatewayAddress;
    public final String address;

    public KeyPadMasterAssigner(DeviceManager deviceManager, String gatewayAddress, String address) {
        this.deviceManager = deviceManager;
        this.gatewayAddress = gatewayAddress;
        this.address = address;
    }

    @Override
    public final Object call() {
        try {
            CascadeBleDevice device = deviceManager.findDevice(gatewayAddress, address);
            // A missing device skips the delete but the full index list is still returned.
            if (device != null) {
                // A failed delete comes back in the result's error field and is rethrown, so no
                // indexes are returned in that case.
                Exception error = (Exception) device.deleteKey(address, Key.KEY_MASTER).error;
                if (error != null) {
                    throw error;
                }
            }
            return new Integer[]{0, 1, 2, 3, 4, 5, 6, 7};
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
