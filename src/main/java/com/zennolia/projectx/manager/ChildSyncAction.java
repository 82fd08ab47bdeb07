/*
 * Reconciles one BLE device's status with the stored key states of a child device, and writes
 * corrected settings back to the device when they differ. run() reads the pair, low-voltage,
 * over-current and both channel sections from the device. It then loads the child's light list and
 * splits the slots paired to this device's address into keys to reset and keys still paired. Both
 * groups are saved, and the still-paired keys are compared field by field with the read
 * configuration. Only on a mismatch does it rebuild a DeviceConfig from those keys and write it;
 * every database call blocks through blockingGet or blockingAwait.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import app.model.LightState;
import result.Result;
import app.device.DeviceConfig;
import relation.DeviceListResponse;
import types.LedMode;
import types.PairState;

import java.util.ArrayList;
import java.util.Objects;

public final class ChildSyncAction implements Action {
    public final DeviceManager repository;
    public final String networkId;
    /**
     * Used to look up the device, passed to readStatus and writeStatus, and matched against each
     * light's ghostName to decide which slots belong to this device.
     */
    public final String deviceAddress;
    /**
     * childId and childAddress together select the stored device list for this child.
     */
    public final int childId;
    public final String childAddress;

    public ChildSyncAction(DeviceManager repository, String networkId, String deviceAddress, int childId, String childAddress) {
        this.repository = repository;
        this.networkId = networkId;
        this.deviceAddress = deviceAddress;
        this.childId = childId;
        this.childAddress = childAddress;
    }

    @Override
    public final void run() {
        DeviceManager manager = repository;
        String id = networkId;
        String address = deviceAddress;
        CascadeBleDevice device = manager.requireDevice(id, address);

        // Each refresh flag asks for that section. Later checks read the same flags on the
        // returned config rather than assuming each section came back.
        DeviceConfig request = new DeviceConfig();
        request.pairStateRefresh = true;
        request.lowVProtectionRefresh = true;
        request.lowVStateRefresh = true;
        request.overCProtectionRefresh = true;
        request.channel1Refresh = true;
        request.channel2Refresh = true;
        Result result = device.readStatus(request, address);

        Exception error = (Exception) result.error;
        // A failed read aborts before anything in the database is touched.
        if (error != null) throw sneakyThrow(error);

        DeviceConfig deviceConfig = (DeviceConfig) result.value;

        AppDatabase db = manager.database;
        DeviceListResponse listResponse = db.dao().findDeviceList(childId, childAddress).blockingGet();

        ArrayList<LightState> unpairedList = new ArrayList<>();
        ArrayList<LightState> childList = new ArrayList<>();

        // A KEYPAD_WITH_GHOST_BOX only scans slots 8 to 11 (four keys); any other type scans 0 to
        // 11 (twelve). Either way, lightStates must have an entry at index 11.
        int startIdx = listResponse.type == DeviceType.KEYPAD_WITH_GHOST_BOX ? 8 : 0;

        for (int i = startIdx; i <= 11; i++) {
            LightState light = listResponse.lightStates.get(i);

            // Only slots that are stored as paired and point at this device's address are handled;
            // all other slots are left alone and never saved here.
            if (light.pairState == PairState.STATE_PAIRED && Objects.equals(light.ghostName, address)) {
                // If the device reports it is no longer paired, the stored key is stale, so
                // reset() clears it and it is saved below. If pairState was not refreshed, the key
                // stays in the paired group.
                if (deviceConfig.pairStateRefresh && deviceConfig.pairState != PairState.STATE_PAIRED) {
                    light.reset();
                    unpairedList.add(light);
                } else {
                    childList.add(light);
                }
            }
        }

        if (unpairedList.size() > 0) {
            LightState[] unpaired = unpairedList.toArray(new LightState[0]);
            // Saved whether or not a device write follows, and before the still-paired keys.
            db.dao().updateLightStates(unpaired).blockingAwait();
        }

        if (childList.size() > 0) {
            LightState[] lightStates = childList.toArray(new LightState[0]);
            // The keys pass through applyDeviceUpdates with the read config and are saved. The
            // comparison loop below works on these same objects, after whatever changes that
            // helper made.
            DeviceManager.applyDeviceUpdates(lightStates, deviceConfig, true);

            db.dao().updateLightStates(lightStates).blockingAwait();

            // needSync becomes true on the first mismatch. The remaining locals hold the channel
            // values of the last key that claims each channel.
            boolean needSync = false;

            LedMode ledModeA = LedMode.OFF;
            LedMode ledModeB = LedMode.OFF;
            int brightnessA = 0;
            int brightnessB = 0;
            int speedA = 0;
            int speedB = 0;
            boolean hasChannelA = false;
            boolean hasChannelB = false;
            boolean channelAEnabled = false;
            boolean channelBEnabled = false;

            // Compare the stored keys with the configuration read from the device
            for (LightState light : lightStates) {
                // A key that is unpaired on both sides has nothing to compare.
                if (deviceConfig.pairStateRefresh && light.pairState == PairState.STATE_NOT_PAIR && deviceConfig.pairState == PairState.STATE_NOT_PAIR) {
                    continue;
                }

                if (!deviceConfig.overCProtectionRefresh) {
                    // overC not refreshed -> no need to sync
                } else {
                    // Stored pulseTime, fadeTime and holdTime are compared with longTimeSleep,
                    // overCChannel1 and overCChannel2. The break skips gathering channel values
                    // from later keys, which is harmless because the channel check below only runs
                    // while needSync is false.
                    if (!Objects.equals(light.pulseTime, deviceConfig.longTimeSleep)
                            || !Objects.equals(light.fadeTime, deviceConfig.overCChannel1)
                            || !Objects.equals(light.holdTime, deviceConfig.overCChannel2)) {
                        needSync = true;
                        break;
                    }
                }

                if (deviceConfig.pairStateRefresh) {
                    // Stored pairState, brightness, speed and ghostName are compared with
                    // pairState, childId, childSystemId and pairedMac.
                    if (!Objects.equals(light.pairState, deviceConfig.pairState)
                            || !Objects.equals(light.brightness, deviceConfig.childId)
                            || !Objects.equals(light.speed, deviceConfig.childSystemId)
                            || !Objects.equals(light.ghostName, deviceConfig.pairedMac)) {
                        needSync = true;
                        break;
                    }
                }

                if (deviceConfig.lowVProtectionRefresh) {
                    // Stored red, green, blue and white are compared with lowVRecovery,
                    // lowVLLevel, lowVLTime and lowVLlLevel.
                    if (!Objects.equals(light.red, deviceConfig.lowVRecovery)
                            || !Objects.equals(light.green, deviceConfig.lowVLLevel)
                            || !Objects.equals(light.blue, deviceConfig.lowVLTime)
                            || !Objects.equals(light.white, deviceConfig.lowVLlLevel)) {
                        needSync = true;
                        break;
                    }
                }

                // A key claims channel A, channel B or both through the trigger flags for its
                // ledIndex, and a later key overwrites an earlier one. Visibility is not checked
                // here: a hidden key with index 1 to 3 still supplies its mode values, and
                // channelXEnabled records false.
                switch (light.ledIndex) {
                    case 1: {
                        if (light.mode1Channel1Trigger) {
                            channelAEnabled = light.visible;
                            ledModeA = light.effect;
                            speedA = light.speed1;
                            brightnessA = light.brightness1;
                            hasChannelA = true;
                        }
                        if (light.mode1Channel2Trigger) {
                            channelBEnabled = light.visible;
                            ledModeB = light.effect;
                            speedB = light.speed1;
                            brightnessB = light.brightness1;
                            hasChannelB = true;
                        }
                        break;
                    }

                    case 2: {
                        if (light.mode2Channel1Trigger) {
                            channelAEnabled = light.visible;
                            ledModeA = light.effect2;
                            speedA = light.speed2;
                            brightnessA = light.brightness2;
                            hasChannelA = true;
                        }
                        if (light.mode2Channel2Trigger) {
                            channelBEnabled = light.visible;
                            ledModeB = light.effect2;
                            speedB = light.speed2;
                            brightnessB = light.brightness2;
                            hasChannelB = true;
                        }
                        break;
                    }

                    case 3: {
                        if (light.mode3Channel1Trigger) {
                            channelAEnabled = light.visible;
                            ledModeA = light.effect3;
                            speedA = light.speed3;
                            brightnessA = light.brightness3;
                            hasChannelA = true;
                        }
                        if (light.mode3Channel2Trigger) {
                            channelBEnabled = light.visible;
                            ledModeB = light.effect3;
                            speedB = light.speed3;
                            brightnessB = light.brightness3;
                            hasChannelB = true;
                        }
                        break;
                    }

                    // Any other ledIndex, such as 0, claims the channel as OFF with zero speed and
                    // brightness.
                    default: {
                        if (light.modeOffChannel1Trigger) {
                            channelAEnabled = light.visible;
                            ledModeA = LedMode.OFF;
                            speedA = 0;
                            brightnessA = 0;
                            hasChannelA = true;
                        }
                        if (light.modeOffChannel2Trigger) {
                            channelBEnabled = light.visible;
                            ledModeB = LedMode.OFF;
                            speedB = 0;
                            brightnessB = 0;
                            hasChannelB = true;
                        }
                        break;
                    }
                }
            }

            // Compare the channel states with the device
            if (!needSync) {
                // If the stored channel is enabled, it is a mismatch unless the device has master
                // enable on and mode, speed and brightness all match. If it is disabled, it is a
                // mismatch only when the device has the channel on; e.g. channelAEnabled false
                // with channel1MasterEnable true gives needSync true. A channel no key claims, or
                // one not refreshed, is not compared.
                if (hasChannelA && deviceConfig.channel1Refresh) {
                    needSync = channelAEnabled
                            ? !(deviceConfig.channel1MasterEnable
                            && Objects.equals(ledModeA, deviceConfig.channel1Mode)
                            && Objects.equals(speedA, deviceConfig.channel1Speed)
                            && Objects.equals(brightnessA, deviceConfig.channel1Brightness))
                            : deviceConfig.channel1MasterEnable;
                }
                // Channel B is checked only if channel A did not already call for a sync.
                if (!needSync && hasChannelB && deviceConfig.channel2Refresh) {
                    needSync = channelBEnabled
                            ? !(deviceConfig.channel2MasterEnable
                            && Objects.equals(ledModeB, deviceConfig.channel2Mode)
                            && Objects.equals(speedB, deviceConfig.channel2Speed)
                            && Objects.equals(brightnessB, deviceConfig.channel2Brightness))
                            : deviceConfig.channel2MasterEnable;
                }
            }

            // Nothing differs, so the keys saved above stand and nothing is written to the device.
            if (!needSync) return;

            // Rebuild the configuration from the paired keys, which must all agree
            LightState first = null;
            LedMode newModeA = LedMode.OFF;
            LedMode newModeB = LedMode.OFF;
            int newSpeedA = 0;
            int newSpeedB = 0;
            int newBrightnessA = 0;
            int newBrightnessB = 0;
            boolean writeChannelA = false;
            boolean writeChannelB = false;
            int channelSeqA = 0;
            int channelSeqB = 0;

            // Only keys not in STATE_NOT_PAIR count. The first one supplies the shared values, and
            // each later one must match it on every field; otherwise IllegalArgumentException is
            // thrown before any write. Each message names the device-side field that the stored
            // field maps to.
            for (LightState light : lightStates) {
                if (light.pairState != PairState.STATE_NOT_PAIR) {
                    if (first == null) {
                        first = light;
                    } else {
                        if (!Objects.equals(first.ghostName, light.ghostName)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same childAddress");
                        } else if (!Objects.equals(first.pulseTime, light.pulseTime)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same longTimeSleep");
                        } else if (!Objects.equals(first.fadeTime, light.fadeTime)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same overCChannel1");
                        } else if (!Objects.equals(first.holdTime, light.holdTime)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same overCChannel2");
                        } else if (!Objects.equals(first.pairState, light.pairState)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same pairState");
                        } else if (!Objects.equals(first.brightness, light.brightness)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same childId");
                        } else if (!Objects.equals(first.speed, light.speed)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same childSystemId");
                        } else if (!Objects.equals(first.red, light.red)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVRecovery");
                        } else if (!Objects.equals(first.green, light.green)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLLevel");
                        } else if (!Objects.equals(first.blue, light.blue)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLTime");
                        } else if (!Objects.equals(first.white, light.white)) {
                            throw new IllegalArgumentException("keyPadKeyArr need include the same lowVLlLevel");
                        }
                    }

                    int deviceId = light.deviceId;
                    // Only visible keys contribute their mode values. A hidden key of any ledIndex
                    // falls through to the mode-off trigger branch and sets the channel OFF. The
                    // sequence is deviceId + 1, e.g. deviceId 0 gives 1, and the last claiming key
                    // wins.
                    if (light.visible && light.ledIndex == 1) {
                        if (light.mode1Channel1Trigger) {
                            channelSeqA = deviceId + 1;
                            newModeA = light.effect;
                            newSpeedA = light.speed1;
                            newBrightnessA = light.brightness1;
                            writeChannelA = true;
                        }
                        if (light.mode1Channel2Trigger) {
                            channelSeqB = deviceId + 1;
                            newModeB = light.effect;
                            newSpeedB = light.speed1;
                            newBrightnessB = light.brightness1;
                            writeChannelB = true;
                        }
                        continue;
                    }

                    if (light.visible && light.ledIndex == 2) {
                        if (light.mode2Channel1Trigger) {
                            channelSeqA = deviceId + 1;
                            newModeA = light.effect2;
                            newSpeedA = light.speed2;
                            newBrightnessA = light.brightness2;
                            writeChannelA = true;
                        }
                        if (light.mode2Channel2Trigger) {
                            channelSeqB = deviceId + 1;
                            newModeB = light.effect2;
                            newSpeedB = light.speed2;
                            newBrightnessB = light.brightness2;
                            writeChannelB = true;
                        }
                        continue;
                    }

                    if (light.visible && light.ledIndex == 3) {
                        if (light.mode3Channel1Trigger) {
                            channelSeqA = deviceId + 1;
                            newModeA = light.effect3;
                            newSpeedA = light.speed3;
                            newBrightnessA = light.brightness3;
                            writeChannelA = true;
                        }
                        if (light.mode3Channel2Trigger) {
                            channelSeqB = deviceId + 1;
                            newModeB = light.effect3;
                            newSpeedB = light.speed3;
                            newBrightnessB = light.brightness3;
                            writeChannelB = true;
                        }
                    } else {
                        if (light.modeOffChannel1Trigger) {
                            channelSeqA = deviceId + 1;
                            newModeA = LedMode.OFF;
                            newSpeedA = 0;
                            newBrightnessA = 0;
                            writeChannelA = true;
                        }
                        if (light.modeOffChannel2Trigger) {
                            channelSeqB = deviceId + 1;
                            newModeB = LedMode.OFF;
                            newSpeedB = 0;
                            newBrightnessB = 0;
                            writeChannelB = true;
                        }
                    }
                }
            }

            // If no key qualified, first stays null and writeStatus still receives the builder's
            // config with none of the fields below set.
            DeviceConfig.Builder builder = new DeviceConfig.Builder();
            DeviceConfig config = builder.config;

            if (first != null) {
                config.longTimeSleep = first.pulseTime;
                config.overCChannel1 = first.fadeTime;
                config.overCChannel2 = first.holdTime;
                config.unset = false;
                config.overCProtectionRefresh = true;
                // The two sequence numbers go with the pair state and stay 0 when no key claimed
                // that channel.
                builder.setPairState(first.pairState, first.brightness, first.speed, first.ghostName, channelSeqA, channelSeqB);
                builder.setLowVProtection(first.red, first.green, first.blue, first.white);

                // A channel mode is written only for a channel some key claimed; an unclaimed
                // channel is left out of the config.
                if (writeChannelA) {
                    builder.setChannel1Mode(newModeA, newSpeedA, newBrightnessA);
                }
                if (writeChannelB) {
                    builder.setChannel2Mode(newModeB, newSpeedB, newBrightnessB);
                }
            }

            // A failed write is rethrown, but by then the read values have already been saved to
            // the database.
            Exception writeResult = (Exception) device.writeStatus(config, address).error;
            if (writeResult != null) {
                throw sneakyThrow(writeResult);
            }
        }
    }

    // Rethrows a checked exception from run(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
