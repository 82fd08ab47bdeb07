/*
 * Checks or prepares a keypad's pairing as a background Callable, in one of two modes picked by
 * the constructor. Mode 0 reads the engine config, the status of keys 0 to 7 and the device info
 * for node0 through the resolved connection. It writes the read values into the cached keypad and
 * channel rows, then compares cache and device, returning TRUE only when every checked field
 * matches. A timeout on any read yields FALSE, and any other read error is thrown. Mode 1 looks
 * only at the cache: if some key is STATE_PAIRED but its paired flag is false it returns FALSE;
 * otherwise it runs a DeviceSyncTask to completion and returns TRUE.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceStatus;
import app.device.EngineConfig;
import app.model.KeyPad;
import app.model.LightState;
import relation.DeviceListResponse;
import result.Result;
import lighting.Key;
import types.PairState;

public final class PairStateTask implements Callable
{
    /**
     * 0 runs call0 and any other value runs call1; it is set by the constructor and never changed.
     */
    public final int mode;

    public final DeviceManager manager;
    public final int deviceId;
    public final String keyPadAddress;
    public final String node0Address;

    // mode 0

    /**
     * @param keyPadAddress key pad address.
     * @param node0Address  node0 address.
     */
    public PairStateTask(final DeviceManager manager, final String keyPadAddress, final String node0Address,
                         final int deviceId)
    {
        // The two constructors differ only in argument order: strings then int selects mode 0, and
        // int then strings selects mode 1, as ConditionalPairFunction uses.
        this.mode = 0;
        this.manager = manager;
        this.keyPadAddress = keyPadAddress;
        this.node0Address = node0Address;
        this.deviceId = deviceId;
    }

    // mode 1

    /**
     * @param keyPadAddress key pad address.
     * @param node0Address  node0 address.
     */
    public PairStateTask(final DeviceManager manager, final int deviceId, final String keyPadAddress,
                         final String node0Address)
    {
        this.mode = 1;
        this.manager = manager;
        this.deviceId = deviceId;
        this.keyPadAddress = keyPadAddress;
        this.node0Address = node0Address;
    }

    @Override
    public final Object call() throws Exception
    {
        switch (mode)
        {
            case 0:
                return call0();
            default:
                return call1();
        }
    }

    private Object call0() throws Exception
    {
        // The connection is resolved once and reused for all three reads, which run one after
        // another.
        final CascadeBleDevice connection = manager.requireDevice(keyPadAddress, node0Address);

        // Request Engine Off, Low Voltage and backlight state.
        final EngineConfig config = new EngineConfig();
        config.engineOffRefresh = true;
        config.lowVProtectionRefresh = true;
        config.lowVStateRefresh = true;
        config.backlightRefresh = true;
        final Result<EngineConfig, Exception> pair1 = connection.readConfig(node0Address, config);

        final Exception error1 = pair1.error;
        if (error1 != null)
        {
            // A TimeoutException cause turns into a FALSE result instead of an error, while an
            // exception with any other cause, or with none, is rethrown; all three reads follow
            // this rule.
            if (!(error1.getCause() instanceof TimeoutException))
            {
                throw error1;
            }
            return Boolean.FALSE;
        }
        final EngineConfig engineState = pair1.value;

        // Request Pair state, Low Voltage Protection, over current protection state, backlight state,
        // current state, default mode state.
        final DeviceStatus[] preDeviceStates = new DeviceStatus[8];
        // Each status is tied to Key.values()[i], and that key's ordinal later picks lightStates
        // entry i for the comparison.
        for (int i = 0; i <= 7; i++)
        {
            final Key key = Key.values()[i];
            Objects.requireNonNull(key, "key is null");
            final DeviceStatus state = new DeviceStatus(key);
            state.pairStateRefresh = true;
            state.lowVProtectionRefresh = true;
            state.lowVStateRefresh = true;
            state.overCProtectionRefresh = true;
            state.backlightRefresh = true;
            state.currentStateRefresh = true;
            state.defaultModeRefresh = true;
            preDeviceStates[i] = state;
        }
        final Result<DeviceStatus[], Exception> pair2 = connection.readKeyStates(node0Address, preDeviceStates);
        final Exception error2 = pair2.error;
        if (error2 != null)
        {
            if (!(error2.getCause() instanceof TimeoutException))
            {
                throw error2;
            }
            return Boolean.FALSE;
        }
        final DeviceStatus[] deviceStates = pair2.value;

        final Result<byte[], Exception> pair3 = connection.readDeviceInfo(node0Address);
        final Exception error3 = pair3.error;
        if (error3 != null)
        {
            if (!(error3.getCause() instanceof TimeoutException))
            {
                throw error3;
            }
            return Boolean.FALSE;
        }
        final byte[] deviceInfo = pair3.value;

        // Store device state, then compare cache state with device state.
        boolean stable = true;
        final AppDatabase database = manager.database;
        final DeviceListResponse response = (DeviceListResponse) database.deviceDao().observeKeypadChannel(deviceId, node0Address).blockingFirst();
        // The device values are applied to the loaded response before saving, and the comparison
        // below reads from this same response object.
        DeviceManager.applyNodeInfo(response, engineState, true);
        DeviceManager.applyStatusUpdates(response, deviceStates, true);
        database.deviceDao()
            .updateKeypads(response.keyPad)
            .blockingAwait();
        // subList(0, 9) stores nine channel rows, indexes 0 to 8, and throws
        // IndexOutOfBoundsException if the list is shorter.
        database.deviceDao()
            .updateKeypadChannels(response.lightStates.subList(0, 9).toArray(new LightState[]{}))
            .blockingAwait();

        // Engine Off, Low Voltage, backlight and device state, device info match.
        final KeyPad settings = response.keyPad;
        // Since && binds tighter than ||, each refresh flag in the device's reply gates its own
        // group. Engine-off enable and timeout are compared with backlightOn and colorR, the four
        // low-voltage values with colorG, colorB, colorW and brightness, and backlight brightness
        // with maxBrightness. A group whose flag came back false is never compared.
        final boolean configChanged = engineState.engineOffRefresh
            && (settings.backlightOn != engineState.engineOffEnable
            || settings.colorR != engineState.engineOffTimeout)
            || engineState.lowVProtectionRefresh
            && (settings.colorG != engineState.lowVRecovery
            || settings.colorB != engineState.lowVLLevel
            || settings.colorW != engineState.lowVLTime
            || settings.brightness != engineState.lowVLlLevel)
            || engineState.backlightRefresh && settings.maxBrightness != engineState.backlightBrightness;

        if (!configChanged)
        {
            boolean keysMatch = true;
            for (final DeviceStatus status : deviceStates)
            {
                final LightState keyEntity = response.lightStates.get(status.key.ordinal());
                // A key reported unpaired by both cache and device skips every other comparison.
                if (status.pairStateRefresh && keyEntity.pairState == PairState.STATE_NOT_PAIR
                    && status.pairState == PairState.STATE_NOT_PAIR)
                {
                    // Unpaired on both sides, nothing more to compare.
                    continue;
                }
                // The same precedence rule as the config check applies: any differing field in any
                // refreshed group of any key stops the loop with keysMatch false.
                if (status.overCProtectionRefresh
                    && (keyEntity.pulseTime != status.longTimeSleep
                    || keyEntity.fadeTime != status.overCChannel1
                    || keyEntity.holdTime != status.overCChannel2)
                    || status.backlightRefresh
                    && (keyEntity.maxRed != status.backlightRed
                    || keyEntity.maxGreen != status.backlightGreen
                    || keyEntity.maxBlue != status.backlightBlue)
                    || status.defaultModeRefresh
                    && (keyEntity.modeOffChannel1Trigger != status.isModeOffChannel1Trigger
                    || keyEntity.modeOffChannel2Trigger != status.isModeOffChannel2Trigger
                    || keyEntity.mode1Disabled != status.isMode1Disable
                    || keyEntity.mode1Channel1Trigger != status.isMode1Channel1Trigger
                    || keyEntity.mode1Channel2Trigger != status.isMode1Channel2Trigger
                    || !Objects.equals(keyEntity.effect, status.mode1)
                    || keyEntity.speed1 != status.speed1
                    || keyEntity.brightness1 != status.brightness1
                    || keyEntity.mode2Disabled != status.isMode2Disable
                    || keyEntity.mode2Channel1Trigger != status.isMode2Channel1Trigger
                    || keyEntity.mode2Channel2Trigger != status.isMode2Channel2Trigger
                    || !Objects.equals(keyEntity.effect2, status.mode2)
                    || keyEntity.speed2 != status.speed2
                    || keyEntity.brightness2 != status.brightness2
                    || keyEntity.mode3Disabled != status.isMode3Disable
                    || keyEntity.mode3Channel1Trigger != status.isMode3Channel1Trigger
                    || keyEntity.mode3Channel2Trigger != status.isMode3Channel2Trigger
                    || !Objects.equals(keyEntity.effect3, status.mode3)
                    || keyEntity.speed3 != status.speed3
                    || keyEntity.brightness3 != status.brightness3)
                    || status.currentStateRefresh
                    && (keyEntity.visible != status.isMasterEnable
                    || keyEntity.paired != status.isMasterSwitch
                    || keyEntity.ledIndex != status.modeIndex)
                    || status.pairStateRefresh
                    && (!Objects.equals(keyEntity.pairState, status.pairState)
                    || keyEntity.brightness != status.childId
                    || keyEntity.speed != status.childSystemId
                    || !Objects.equals(keyEntity.ghostName, status.pairedMac))
                    || status.lowVProtectionRefresh
                    && (keyEntity.red != status.lowVRecovery
                    || keyEntity.green != status.lowVLLevel
                    || keyEntity.blue != status.lowVLTime
                    || keyEntity.white != status.lowVLlLevel))
                {
                    keysMatch = false;
                    break;
                }
            }

            if (keysMatch)
            {
                boolean infoMatches = true;
                // The expected layout is a leading byte of 2, then eight 19-byte key records
                // (brightness, icon, text length, 16 text bytes), so 1 + 8 × 19 = 153 bytes.
                // Shorter info or another leading byte skips this check and counts as a match.
                if (deviceInfo.length >= 153 && deviceInfo[0] == 2)
                {
                    // Parse each key data: brightness, icon, text length and 16 bytes of text.
                    int offset = 1;
                    for (int i = 0; i <= 7; i++)
                    {
                        // Check brightness.
                        final int brightness = deviceInfo[offset] & 0xFF;
                        offset++;
                        final LightState keyEntity = response.lightStates.get(i);
                        // Only paired keys whose brightness equals the byte are checked further;
                        // for the rest, the remaining 18 bytes of the record are skipped, so a
                        // brightness mismatch alone is not treated as a difference.
                        if (keyEntity.pairState == PairState.STATE_PAIRED && keyEntity.brightness == brightness)
                        {
                            final int icon = deviceInfo[offset] & 0xFF;
                            offset++;
                            final int mac_size = deviceInfo[offset] & 0xFF;
                            offset++;
                            final String address;
                            if (mac_size == 0)
                            {
                                // A zero length becomes null so it can match a key whose
                                // ghostAddress is null.
                                address = null;
                            }
                            else
                            {
                                address = new String(deviceInfo, offset, mac_size);
                            }
                            // The text field is a fixed 16 bytes whatever its length: key 0's
                            // record fills offsets 1 to 19, so key 1's brightness is read at
                            // offset 20.
                            offset += 16;
                            // The icon byte is compared with the stored icon's ordinal, and the
                            // text with ghostAddress.
                            if (!(Objects.equals(keyEntity.icon.ordinal(), icon) && Objects.equals(
                                keyEntity.ghostAddress, address)))
                            {
                                infoMatches = false;
                                break;
                            }
                        }
                        else
                        {
                            offset += 18;
                        }
                    }
                }
                if (!infoMatches)
                {
                    stable = false;
                }
            }
            else
            {
                stable = false;
            }
        }
        else
        {
            stable = false;
        }

        // Boxed to Boolean on return, like the early FALSE results.
        return stable;
    }

    private Object call1()
    {
        final DeviceListResponse response = (DeviceListResponse) manager.database.deviceDao()
            .observeKeypadChannel(deviceId, keyPadAddress)
            .blockingFirst();
        // Here true means a key is STATE_PAIRED in the cache but its paired flag is still false;
        // that finding makes call1 return FALSE without syncing.
        boolean stable = false;
        for (int i = 0; i <= 7; i++)
        {
            final LightState keyEntity = response.lightStates.get(i);
            if (keyEntity.pairState == PairState.STATE_PAIRED && !keyEntity.paired)
            {
                stable = true;
                break;
            }
        }
        if (!stable)
        {
            Objects.requireNonNull(node0Address, "node0Address is null");
            Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
            // blockingAwait holds this thread until the sync completes, and an error from the sync
            // is thrown out of call.
            DeviceManager.execute(new DeviceSyncTask(manager, node0Address, keyPadAddress, deviceId)).blockingAwait();
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }
    }
}
