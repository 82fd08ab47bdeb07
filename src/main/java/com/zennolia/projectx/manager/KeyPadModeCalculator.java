/*
 * Works out the two channel modes a child device should run from a set of its keys, and writes
 * them in one status packet. The loop walks the keys in order and checks that they all share one
 * child address. For each key, its active slot (ledIndex 1 to 3) or its off triggers assign mode,
 * speed and brightness to channel 1 and channel 2, and a later key overrides an earlier one. Only
 * channels that some key assigned go into the DeviceConfig, and call() returns the key indexes as
 * an Integer[].
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import types.LedMode;
import app.device.DeviceConfig;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class KeyPadModeCalculator implements Callable {
    public final DeviceManager deviceManager;
    public final LightState[] keys;
    public final boolean useSlots;
    public final String gatewayAddress;

    public KeyPadModeCalculator(DeviceManager deviceManager, LightState[] keys, boolean useSlots,
            String gatewayAddress) {
        this.deviceManager = deviceManager;
        this.keys = keys;
        this.useSlots = useSlots;
        this.gatewayAddress = gatewayAddress;
    }

    @Override
    public final Object call() {
        try {
            DeviceManager deviceManager = this.deviceManager;
            LightState[] keys = this.keys;
            // Filled in input order, so the returned indexes line up with keys one for one.
            Integer[] keyIndexes = new Integer[keys.length];
            LedMode off = LedMode.OFF;
            // Taken from the first key; every later key must carry the same ghostName.
            String childAddress = null;
            // Both channels start at OFF with zero speed and brightness; the primarySet and
            // secondarySet flags, not these values, decide whether a channel is written at all.
            LedMode secondaryMode = off;
            LedMode primaryMode = off;
            boolean primarySet = false;
            int primarySpeed = 0;
            int primaryBrightness = 0;
            boolean secondarySet = false;
            int secondarySpeed = 0;
            int secondaryBrightness = 0;
            for (int n = 0; n < keys.length; n++) {
                LightState key = keys[n];
                int keyIndex = key.deviceId;
                keyIndexes[n] = keyIndex;
                String keyAddress = key.ghostName;
                Objects.requireNonNull(keyAddress, "keyIndex " + keyIndex + " has not been paired with ghostBox yet");
                if (childAddress == null) {
                    childAddress = keyAddress;
                } else if (!keyAddress.equals(childAddress)) {
                    // Mixing keys of different children is rejected before anything is sent.
                    throw new IllegalArgumentException("keyPadKeyArr need include the same childAddress");
                }
                boolean useSlots = this.useSlots;
                // With useSlots false, every key takes the off branch below whatever its ledIndex.
                if (useSlots && key.ledIndex == 1) {
                    if (key.mode1Channel1Trigger) {
                        primaryMode = key.effect;
                        primarySpeed = key.speed1;
                        primaryBrightness = key.brightness1;
                        primarySet = true;
                    }
                    // When channel 2 is not triggered, continue skips the secondarySet = true
                    // after the chain, so a slot marks channel 2 as set only through that line.
                    if (!key.mode1Channel2Trigger) {
                        continue;
                    }
                    // Channel 2 takes the same slot values as channel 1; e.g. ledIndex 2 with both
                    // mode2 triggers sets both channels to effect2, speed2 and brightness2.
                    secondaryMode = key.effect;
                    secondarySpeed = key.speed1;
                    secondaryBrightness = key.brightness1;
                } else if (useSlots && key.ledIndex == 2) {
                    if (key.mode2Channel1Trigger) {
                        primaryMode = key.effect2;
                        primarySpeed = key.speed2;
                        primaryBrightness = key.brightness2;
                        primarySet = true;
                    }
                    if (!key.mode2Channel2Trigger) {
                        continue;
                    }
                    secondaryMode = key.effect2;
                    secondarySpeed = key.speed2;
                    secondaryBrightness = key.brightness2;
                } else if (useSlots && key.ledIndex == 3) {
                    if (key.mode3Channel1Trigger) {
                        primaryMode = key.effect3;
                        primarySpeed = key.speed3;
                        primaryBrightness = key.brightness3;
                        primarySet = true;
                    }
                    if (!key.mode3Channel2Trigger) {
                        continue;
                    }
                    secondaryMode = key.effect3;
                    secondarySpeed = key.speed3;
                    secondaryBrightness = key.brightness3;
                } else {
                    // No active slot: the key switches its outputs off
                    if (key.modeOffChannel1Trigger) {
                        primaryMode = off;
                        primarySet = true;
                        primarySpeed = 0;
                        primaryBrightness = 0;
                    }
                    if (key.modeOffChannel2Trigger) {
                        secondaryMode = off;
                        secondarySet = true;
                        secondarySpeed = 0;
                        secondaryBrightness = 0;
                    }
                    // The off branch sets its own flags, so it also continues and never reaches
                    // secondarySet = true.
                    continue;
                }
                secondarySet = true;
            }
            // An empty keys array reaches here with childAddress still null and neither channel
            // set.
            CascadeBleDevice device = deviceManager.findDevice(gatewayAddress, childAddress);
            if (device != null) {
                DeviceConfig.Builder builder = new DeviceConfig.Builder();
                // e.g. a single key in the off branch with only modeOffChannel1Trigger yields
                // channel 1 at OFF, 0, 0 and no channel 2 entry.
                if (primarySet) {
                    builder.setChannel1Mode(primaryMode, primarySpeed, primaryBrightness);
                }
                if (secondarySet) {
                    builder.setChannel2Mode(secondaryMode, secondarySpeed, secondaryBrightness);
                }
                Exception error = (Exception) device.writeStatus(builder.config, childAddress).error;
                if (error != null) {
                    throw error;
                }
            }
            return keyIndexes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
