/*
 * Runs as a blocking Rx Action. It resolves the connection for the node0 and keypad addresses,
 * writes the enable flag and level as the engine-off enable and timeout, and only after a
 * successful write copies them into the stored KeyPad row. A write error is thrown as is, so the
 * database keeps its old values.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import app.device.EngineConfig;
import app.model.KeyPad;
import result.Result;

/**
 * Writes the engine off setting to the device and stores it in the database.
 */
public final class DeviceFlagsUpdater implements Action
{
    public final DeviceManager manager;
    public final String node0Address;
    public final String keyPadAddress;
    public final boolean enabled;
    /**
     * Sent as engineOffTimeout and stored in colorR.
     */
    public final int level;
    public final int deviceId;

    /**
     * @param node0Address  node0 address.
     * @param keyPadAddress keypad address.
     */
    public DeviceFlagsUpdater(final DeviceManager manager, final String node0Address,
                              final String keyPadAddress, final boolean enabled, final int level, final int deviceId)
    {
        this.manager = manager;
        this.node0Address = node0Address;
        this.keyPadAddress = keyPadAddress;
        this.enabled = enabled;
        this.level = level;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() throws Exception
    {
        final DeviceManager manager = this.manager;
        final String node0Address = this.node0Address;
        final String keyPadAddress = this.keyPadAddress;
        final CascadeBleDevice connection = manager.requireDevice(node0Address, keyPadAddress);

        final EngineConfig config = new EngineConfig();
        config.engineOffEnable = enabled;
        config.engineOffTimeout = level;
        config.unset = false;
        config.engineOffRefresh = true;

        final Result<byte[], Exception> pair = connection.writeConfig(keyPadAddress, config);
        final Exception error = pair.error;
        if (error != null)
        {
            // Thrown before any database access, so in this run the stored row does not get ahead
            // of the device.
            throw error;
        }

        // blockingFirst holds the calling thread until the first row arrives and throws
        // NoSuchElementException if the source completes empty.
        final KeyPad keyPadEntity = (KeyPad) manager.database.deviceDao()
            .observeZalveVioGroup(deviceId, keyPadAddress)
            .blockingFirst();
        // KeyPad keeps the engine-off enable in backlightOn and the timeout in colorR;
        // PairStateTask compares these same pairs against the device.
        keyPadEntity.backlightOn = enabled;
        keyPadEntity.colorR = level;
        manager.database.deviceDao()
            .updateKeypads(keyPadEntity)
            .blockingAwait();
    }
}
