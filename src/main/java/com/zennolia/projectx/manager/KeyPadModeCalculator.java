package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import types.LedMode;
import protocol.StatusPacket;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Merges several keys that share one child into a single status packet with a primary and a
 * secondary output. It returns the keys' indexes for the next step.
 */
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
            Integer[] keyIndexes = new Integer[keys.length];
            // Both outputs start as OFF with speed and brightness 0. An output that no key sets is
            // left out of the packet.
            LedMode off = LedMode.OFF;
            String childAddress = null;
            LedMode secondaryMode = off;
            LedMode primaryMode = off;
            boolean primarySet = false;
            int primarySpeed = 0;
            int primaryBrightness = 0;
            boolean secondarySet = false;
            int secondarySpeed = 0;
            int secondaryBrightness = 0;
            // Keys are applied in array order, and the last key that sets an output wins. For
            // example, if key A in slot 1 has primaryOn with effect X and key B has offPrimaryOn,
            // the primary output is sent as OFF.
            for (int n = 0; n < keys.length; n++) {
                LightState key = keys[n];
                int keyIndex = key.keyIndex;
                keyIndexes[n] = keyIndex;
                String keyAddress = key.childAddress;
                Objects.requireNonNull(keyAddress, "keyIndex " + keyIndex + " has not been paired with ghostBox yet");
                // All keys must share one childAddress, and a mismatch throws before any write.
                // With an empty array, childAddress stays null when the device is looked up.
                if (childAddress == null) {
                    childAddress = keyAddress;
                } else if (!keyAddress.equals(childAddress)) {
                    throw new IllegalArgumentException("keyPadKeyArr need include the same childAddress");
                }
                boolean useSlots = this.useSlots;
                // When useSlots is false, or ledIndex is not 1..3, every key falls to the off
                // branch.
                if (useSlots && key.ledIndex == 1) {
                    if (key.primaryOn) {
                        primaryMode = key.effect;
                        primarySpeed = key.phase;
                        primaryBrightness = key.offset;
                        primarySet = true;
                    }
                    // continue skips the secondarySet assignment at the end of the loop. Falling
                    // through means this key set the secondary output.
                    if (!key.secondaryOn) {
                        continue;
                    }
                    secondaryMode = key.effect;
                    secondarySpeed = key.phase;
                    secondaryBrightness = key.offset;
                } else if (useSlots && key.ledIndex == 2) {
                    if (key.primaryOn2) {
                        primaryMode = key.effect2;
                        primarySpeed = key.phase2;
                        primaryBrightness = key.offset2;
                        primarySet = true;
                    }
                    if (!key.secondaryOn2) {
                        continue;
                    }
                    secondaryMode = key.effect2;
                    secondarySpeed = key.phase2;
                    secondaryBrightness = key.offset2;
                } else if (useSlots && key.ledIndex == 3) {
                    if (key.primaryOn3) {
                        primaryMode = key.effect3;
                        primarySpeed = key.phase3;
                        primaryBrightness = key.offset3;
                        primarySet = true;
                    }
                    if (!key.secondaryOn3) {
                        continue;
                    }
                    secondaryMode = key.effect3;
                    secondarySpeed = key.phase3;
                    secondaryBrightness = key.offset3;
                } else {
                    // No active slot: the key switches its outputs off
                    if (key.offPrimaryOn) {
                        primaryMode = off;
                        primarySet = true;
                        primarySpeed = 0;
                        primaryBrightness = 0;
                    }
                    if (key.offSecondaryOn) {
                        secondaryMode = off;
                        secondarySet = true;
                        secondarySpeed = 0;
                        secondaryBrightness = 0;
                    }
                    continue;
                }
                secondarySet = true;
            }
            // With no connected device nothing is written, but the indexes are still returned.
            CascadeBleDevice device = deviceManager.findDevice(gatewayAddress, childAddress);
            if (device != null) {
                StatusPacket.Builder builder = new StatusPacket.Builder();
                if (primarySet) {
                    builder.setPrimary(primaryMode, primarySpeed, primaryBrightness);
                }
                if (secondarySet) {
                    builder.setSecondary(secondaryMode, secondarySpeed, secondaryBrightness);
                }
                Exception error = (Exception) device.writeStatus(builder.packet, childAddress).error;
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
