/*
 * Turns every LED output of one paired key's child device on or off over BLE, then reports which
 * key it handled. call() reads the child address from the key and looks up the device through the
 * gateway. It then sends a full-status packet whose master-enable array is filled with the enabled
 * flag. It returns the key index as a one-element Integer[], the shape PostSaveFunction casts its
 * input to.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import app.device.DeviceSettings;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class KeyPadConfigApplier implements Callable {
    public final DeviceManager deviceManager;
    public final LightState key;
    public final String gatewayAddress;
    public final boolean enabled;

    public KeyPadConfigApplier(DeviceManager deviceManager, LightState key, String gatewayAddress, boolean enabled) {
        this.deviceManager = deviceManager;
        this.key = key;
        this.gatewayAddress = gatewayAddress;
        this.enabled = enabled;
    }

    @Override
    public final Object call() {
        try {
            DeviceManager deviceManager = this.deviceManager;
            LightState key = this.key;
            String childAddress = key.ghostName;
            int keyIndex = key.deviceId;
            // A key with no ghostName has no child to address, so this fails with a
            // NullPointerException before any device lookup.
            Objects.requireNonNull(childAddress, "keyIndex " + keyIndex + " has not been paired with zalveVio yet");
            CascadeBleDevice device = deviceManager.findDevice(gatewayAddress, childAddress);
            // When no device is found, no packet is sent, but the key index is still returned.
            if (device != null) {
                boolean[] masterEnable = new boolean[6];
                Arrays.fill(masterEnable, enabled);
                // Only the master-enable array and its refresh flag are set; every other setting
                // keeps the DeviceSettings default.
                DeviceSettings deviceSettings = new DeviceSettings();
                deviceSettings.ledMasterEnableArr = masterEnable;
                deviceSettings.valuesAbsent = false;
                deviceSettings.ledStateRefresh = true;
                // The write reports failure through its result's error field rather than by
                // throwing, so rethrowing here is what stops the index from being returned.
                Exception error = (Exception) device.writeFullStatus(childAddress, true, deviceSettings).error;
                if (error != null) {
                    throw error;
                }
            }
            return new Integer[]{keyIndex};
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception from the write leaves call() as
     * it is, unwrapped, although call() declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
