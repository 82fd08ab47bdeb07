/*
 * Kind 0 pairs a keypad key with its child device, and any other kind unpairs it. For pairing, it
 * loads the keypad listing and picks the key's first preset that is not disabled. It resets
 * sibling keys that clash with that preset's triggers and copies the key's colour and timing to
 * all of the child's keys. It then writes pairing data to the child by one of two routes. Keys
 * above 7, or keypads not of type KEYPAD_WITH_GHOST_BOX, get a full DeviceConfig that is read back
 * afterwards. Other keys are paired through the keypad's pairKey. Unpairing sends command 4 to
 * eligible keypads and resets the stored channel. Device errors are thrown before any database
 * write.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import app.model.LightState;
import lighting.Key;
import types.LedMode;
import types.PairState;
import app.device.DeviceConfig;
import app.device.DeviceStatus;
import app.device.ProtocolException;
import relation.DeviceListResponse;
import result.Result;
import app.ble.devices.ByteUtils;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class KeyConfigTask2 implements Action {
    public final DeviceManager owner;
    public final int slot;
    public final String address;
    public final int keyIndex;
    public final String profile;

    /**
     * 0 selects the pairing path; every other value selects the removal path.
     */
    public final int kind;

    public KeyConfigTask2(DeviceManager owner, int slot, String address, int keyIndex, String profile, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.profile = profile;
    }

    @Override
    public void run() throws Exception {
        // The only keypad type for which the keypad itself is involved in pairing, status echo and
        // key removal.
        DeviceType deviceType = DeviceType.KEYPAD_WITH_GHOST_BOX;
        switch(kind) {
            case 0: {
                AppDatabase db = owner.database;
                DeviceListResponse response = (DeviceListResponse) db.deviceDao().observeKeypadChannel(slot, address).blockingFirst();
                // lightStates.get throws for an out-of-range keyIndex, and a key without ghostName
                // fails with the message below.
                LightState state = response.lightStates.get(keyIndex);
                String childAddress = Objects.requireNonNull(state.ghostName,
                        "keyIndex "  + keyIndex + " childAddress is null");
                // First free preset slot, or 0 when all of them are taken
                int presetMode;
                if (!state.mode1Disabled) {
                    presetMode = 1;
                } else if (!state.mode2Disabled) {
                    presetMode = 2;
                } else if (!state.mode3Disabled) {
                    presetMode = 3;
                } else {
                    presetMode = 0;
                }
                // Becomes the key's visible flag at the end: false only when all three presets are
                // disabled.
                boolean includeEnabled = presetMode != 0;
                boolean onAwake;
                boolean onSleep;
                int id;
                int state_id;
                LedMode mode;
                // Each preset reads its own set of fields; with none free, the mode-off triggers
                // are used with id 0 and mode OFF.
                switch(presetMode) {
                    case 1 : onAwake = state.mode1Channel1Trigger; onSleep = state.mode1Channel2Trigger; id = state.speed1; state_id = state.brightness1; mode = state.effect; break;
                    case 2 : onAwake = state.mode2Channel1Trigger; onSleep = state.mode2Channel2Trigger; id = state.speed2; state_id = state.brightness2; mode = state.effect2; break;
                    case 3 : onAwake = state.mode3Channel1Trigger; onSleep = state.mode3Channel2Trigger; id = state.speed3; state_id = state.brightness3; mode = state.effect3; break;
                    default : onAwake = state.modeOffChannel1Trigger; onSleep = state.modeOffChannel2Trigger; id = 0; state_id = 0; mode = LedMode.OFF;
                }
                // Each ends as deviceId + 1 of the last child, in findChildren order, that is on
                // (M) or off (N) for its mode, or 0 if none; e.g. a last on-key with deviceId 4
                // gives M = 5.
                int maxActiveM = 0;
                int maxActiveN = 0;
                // Holds the last sibling that was kept rather than reset; its brightness and speed
                // are reused later as the child ids.
                LightState updated = null;
                List<LightState> updates = new ArrayList<LightState>();
                // Runs only when the chosen preset has a trigger set; otherwise M and N stay 0 and
                // updated stays null.
                if (onAwake || onSleep) {
                    for (LightState other : response.findChildren(childAddress, keyIndex, true)) {
                        if (other.deviceId != keyIndex) {
                            // A sibling clashes when onAwake is set and it isOnForMode, or onSleep
                            // is set and it isOffForMode; it is reset, queued for saving and left
                            // out of the M/N counts.
                            if (onAwake && other.isOnForMode() || onSleep && other.isOffForMode()) {
                                other.reset();
                                updates.add(other);
                                continue;
                            } else {
                                updated = other;
                            }
                        }
                        // The key itself (deviceId equal to keyIndex) skips the clash test but is
                        // still counted here.
                        if (other.isOnForMode()) maxActiveM = other.deviceId + 1;
                        if (other.isOffForMode()) maxActiveN = other.deviceId + 1;
                    }
                }
                // A null key index selects every child of the address; each gets the key's colour
                // and timing and is queued for saving.
                for (LightState other : response.findChildren(childAddress, null, true)) {
                    other.red = state.red;
                    other.green = state.green;
                    other.blue = state.blue;
                    other.white = state.white;
                    other.pulseTime = state.pulseTime;
                    other.fadeTime = state.fadeTime;
                    other.holdTime = state.holdTime;
                    updates.add(other);
                }
                CascadeBleDevice device = owner.requireDevice(null, childAddress);
                int lowVLVal1;
                int lowVLVal2;
                int value;
                boolean lowVProtectionLacking;
                PairState expectedPairState = PairState.STATE_PAIRED;
                // Keys above 7 or keypads of another type configure the child directly; keys 0..7
                // on KEYPAD_WITH_GHOST_BOX keypads use the keypad's pairKey instead.
                if (keyIndex > 7 || response.type != deviceType) {
                    // With no kept sibling, the fixed values 255 and 65535 are used and value 1
                    // triggers setPassword below; with one, its brightness and speed are reused
                    // and value 0 skips the password.
                    if (updated == null) {
                        lowVLVal1 = 255;
                        lowVLVal2 = 65535;
                        value = 1;
                    } else {
                        lowVLVal1 = updated.brightness;
                        lowVLVal2 = updated.speed;
                        value = 0;
                    }
                    DeviceConfig.Builder builder = new DeviceConfig.Builder();
                    builder.setPairState(expectedPairState, lowVLVal1, lowVLVal2, address, maxActiveM, maxActiveN);
                    DeviceConfig config = builder.config;
                    config.longTimeSleep = state.pulseTime;
                    config.overCChannel1 = state.fadeTime;
                    config.overCChannel2 = state.holdTime;
                    config.unset = false;
                    config.overCProtectionRefresh = true;
                    // The key's own colour and timing go into the same config packet as the
                    // pairing data; channel modes are set only for the triggers that are on.
                    builder.setLowVProtection(state.red, state.green, state.blue, state.white);
                    if (onAwake) {
                        builder.setChannel1Mode(mode, id, state_id);
                    }
                    if (onSleep) {
                        builder.setChannel2Mode(mode, id, state_id);
                    }
                    Result result = device.writeStatus(config, childAddress);
                    Exception error = (Exception) result.error;
                    if (error != null) {
                        throw error;
                    }
                    // After the write, the state is read back with lowVStateRefresh; its
                    // lowVLacking value becomes the key's strobe flag.
                    DeviceConfig readConfig = new DeviceConfig();
                    readConfig.lowVStateRefresh = true;
                    Result readResult = device.readStatus(readConfig, childAddress);
                    Exception readError = (Exception) readResult.error;
                    if (readError != null) {
                        throw readError;
                    }
                    DeviceConfig deviceConfig = (DeviceConfig) readResult.value;
                    lowVProtectionLacking = deviceConfig.lowVLacking;
                    if (value != 0) {
                        // A null data array is replaced by a new six-byte array before setPassword
                        // is called.
                        byte[] macBytes = response.data;
                        if (macBytes == null) {
                            macBytes = new byte[6];
                        }
                        Result pairResult = device.setPassword(childAddress, false, macBytes);
                        Exception pairError = (Exception) pairResult.error;
                        if (pairError != null) {
                            throw pairError;
                        }
                    }
                } else {
                    CascadeBleDevice profileDevice = owner.requireDevice(profile, address);
                    Key key = Key.values()[keyIndex];
                    // A fresh pairKey is needed when there is no sibling or the sibling's deviceId
                    // is above 7; the returned DeviceStatus supplies childId and childSystemId,
                    // which are also copied onto that sibling.
                    if (updated == null || updated.deviceId > 7) {
                        Result result = profileDevice.pairKey(address, key, childAddress);
                        Exception error = (Exception) result.error;
                        if (error != null) {
                            throw error;
                        }
                        DeviceStatus status = (DeviceStatus) result.value;
                        lowVLVal1 = status.childId;
                        lowVLVal2 = status.childSystemId;
                        if (updated != null) {
                            updated.brightness = lowVLVal1;
                            updated.speed = lowVLVal2;
                        }
                        value = 1;
                    } else {
                        lowVLVal1 = updated.brightness;
                        lowVLVal2 = updated.speed;
                        value = 0;
                    }
                    // This route sends only the pairing fields, with pairStateRefresh set;
                    // lowVProtectionLacking is fixed at false because nothing is read back.
                    DeviceConfig deviceConfig = new DeviceConfig();
                    deviceConfig.pairState = expectedPairState;
                    deviceConfig.childId = lowVLVal1;
                    deviceConfig.childSystemId = lowVLVal2;
                    deviceConfig.pairedMac = address;
                    deviceConfig.pairedChannel1KeyIndex = maxActiveM;
                    deviceConfig.pairedChannel2KeyIndex = maxActiveN;
                    deviceConfig.unset = false;
                    deviceConfig.pairStateRefresh = true;
                    Result result = device.writeStatus(deviceConfig, childAddress);
                    Exception error = (Exception) result.error;
                    if (error != null) {
                        throw error;
                    }
                    if (value != 0) {
                        byte[] macBytes = response.data;
                        if (macBytes == null) {
                            macBytes = new byte[6];
                        }
                        Result pairResult = device.setPassword(childAddress, false, macBytes);
                        Exception pairError = (Exception) pairResult.error;
                        if (pairError != null) {
                            throw pairError;
                        }
                    }
                    lowVProtectionLacking = false;
                }
                // The key's stored row records the pairing outcome: chosen preset, visibility, ids
                // and strobe flag.
                state.ghostType = DeviceType.GHOST_BOX;
                state.paired = false;
                state.visible = includeEnabled;
                state.ledIndex = presetMode;
                state.pairState = expectedPairState;
                state.brightness = lowVLVal1;
                state.speed = lowVLVal2;
                state.strobe = lowVProtectionLacking;
                updates.add(state);
                // Only KEYPAD_WITH_GHOST_BOX keypads get the touched rows echoed through
                // writeKeyStates; an empty array from toStatusArray sends nothing.
                if (response.type == deviceType) {
                    DeviceStatus[] updateArray = DeviceManager.toStatusArray(response, updates);
                    if (updateArray.length > 0) {
                        Result result = owner.requireDevice(profile, address).writeKeyStates(address, updateArray);
                        Exception error = (Exception) result.error;
                        if (error != null) {
                            throw error;
                        }
                    }
                }
                // The database is written last, so any device error thrown above leaves every
                // stored row unchanged.
                db.deviceDao().updateKeypadChannels(updates.toArray(new LightState[0])).blockingAwait();
                break;
            }
            default: {
                AppDatabase db = owner.database;
                DeviceListResponse response = (DeviceListResponse) db.deviceDao().observeKeypadChannel(slot, address).blockingFirst();
                // The keypad is told to drop the key only for indices 0..7 on this keypad type;
                // the stored channel is reset in every case.
                if (keyIndex <= 7 && response.type == deviceType) {
                    CascadeBleDevice device = owner.requireDevice(profile, address);
                    Key key = Key.values()[keyIndex];
                    Objects.requireNonNull(key, "key is null");
                    // Command 4 removes the key from the keypad; a non-zero reply is an error code
                    Result result;
                    // Both checkSupported and sendCommand run inside the try, so any exception
                    // becomes a failed Result and is rethrown below, the same as a non-zero code.
                    try {
                        byte[] payload = new byte[1];
                        ByteUtils.checkSupported("key", (List) CascadeBleDevice.allKeys, key);
                        payload[0] = (byte) key.code;
                        // & 0xff reads the first reply byte as 0..255, so for example a byte of -1
                        // is reported as errorCode 255.
                        int code = device.sendCommand(address, 0, (byte) 4, payload)[0] & 0xff;
                        result = code == 0 ? Result.success(Boolean.TRUE) : Result.failure(new ProtocolException("errorCode: " + code));
                    } catch (Exception e) {
                        result = Result.failure(e);
                    }
                    Exception error = (Exception) result.error;
                    if (error != null) {
                        throw error;
                    }
                }
                // A fresh read of the single channel row, reset and saved only after the keypad
                // command has succeeded.
                LightState ledState = (LightState) db.deviceDao().observeChannelState(slot, keyIndex, address).blockingFirst();
                ledState.reset();
                db.deviceDao().updateKeypadChannels(ledState).blockingAwait();
                break;
            }
        }
    }
}
