/*
 * Rx action that applies a key's three-mode light setup (glow, strobe, dim) to hardware and then
 * stores it in the key's database row. When updateEntity is set, it either writes every mode's
 * settings to the keypad itself, for keys 0 to 7 on a keypad with ghost box, or works out the
 * single active effect and writes it to the key's child device; device errors are rethrown in both
 * cases. Unless something throws, it then copies the same settings into the stored key state and
 * recomputes its LED index and visibility.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceConfig;
import app.device.DeviceStatus;
import app.model.LightState;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import relation.DeviceListResponse;

import lighting.Key;
import types.LedMode;

import java.util.Objects;

public final class KeyEffectTask implements Action {
    // General
    public final boolean updateEntity;
    public final DeviceManager repository;
    public final int groupId;
    public final String deviceAddress;
    public final int keyIndex;
    // Ghost
    public final String parentAddress;
    public final boolean glowEnabled;
    public final boolean greenEnabled;
    public final boolean blueEnabled;
    /**
     * The glow, strobe and dim modes are fixed by the constructor, and the glow rate, glow level
     * and dim rate are always zero.
     */
    public final LedMode glowMode;
    public final int glowRate;
    public final int glowLevel;
    public final boolean swapFlag;
    public final LedMode strobeMode;
    public final int strobeRate;
    public final int strobeLevel;
    public final boolean ignoreFlag;
    public final LedMode dimMode;
    public final int dimRate;
    public final int dimLevel;

    public KeyEffectTask(DeviceManager repository,
                  boolean updateEntity,
                  int groupId,
                  String deviceAddress,
                  int keyIndex,
                  String parentAddress,
                  boolean glowEnabled,
                  boolean greenEnabled,
                  boolean blueEnabled,
                  boolean swapFlag,
                  int strobeRate,
                  int strobeLevel,
                  boolean ignoreFlag,
                  int dimLevel)
    {
        this.repository = repository;
        this.updateEntity = updateEntity;
        this.groupId = groupId;
        this.deviceAddress = deviceAddress;
        this.keyIndex = keyIndex;
        this.parentAddress = parentAddress;
        this.glowEnabled = glowEnabled;
        this.greenEnabled = greenEnabled;
        this.blueEnabled = blueEnabled;
        this.glowMode = LedMode.GLOW;
        this.glowRate = 0;
        this.glowLevel = 0;
        this.swapFlag = swapFlag;
        this.strobeMode = LedMode.STROBE;
        this.strobeRate = strobeRate;
        this.strobeLevel = strobeLevel;
        this.ignoreFlag = ignoreFlag;
        this.dimMode = LedMode.DIM;
        this.dimRate = 0;
        this.dimLevel = dimLevel;
    }

    @Override
    public void run() throws Exception {
        LightState current;
        CascadeBleDevice device;
        DeviceConfig.Builder builder;
        LedMode effect;
        DeviceStatus.Builder statusBuilder;
        Exception error;

        // Every mode shares the same two channel triggers, enabledC and enabledD, which are copied
        // into several aliases below.
        int phase = glowRate;
        int offset = glowLevel;
        int count = strobeRate;
        int level = strobeLevel;
        int step = dimRate;
        int repeat = dimLevel;
        boolean flagV = ignoreFlag;
        boolean activeL = swapFlag;
        AppDatabase db = repository.database;
        boolean enabledA;
        boolean enabledB;
        boolean enabledC = glowEnabled;
        boolean enabledD = greenEnabled;
        boolean locked = blueEnabled;
        LedMode effect2 = glowMode;
        boolean activeM = enabledC;
        boolean activeN = enabledD;
        LedMode effect3 = strobeMode;
        boolean flagW = enabledC;
        boolean flagX = enabledD;
        LedMode effect4 = dimMode;
        if (updateEntity) {
            DeviceListResponse details = db.deviceDao().loadDeviceDetails(groupId, deviceAddress).blockingGet();
            // Looks up the light state by keyIndex; an index past the end of the list throws.
            current = details.lightStates.get(keyIndex);
            // A key without a child name fails here with a NullPointerException naming the key,
            // before any device write.
            String childAddr = Objects.requireNonNull(current.ghostName, "keyIndex " + keyIndex + " childAddress is null");
            final String parentAddr = parentAddress;
            // Keys 0 to 7 on a keypad with ghost box are written to the keypad at deviceAddress
            // through the parent; any other key goes to its own child device.
            if (keyIndex <= 7 && details.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                device = repository.requireDevice(parentAddr, deviceAddress);
                // Key.values()[keyIndex] requires keyIndex to be a valid ordinal of Key.
                Key keyUpdate = Key.values()[keyIndex];
                statusBuilder = new DeviceStatus.Builder(keyUpdate);
                statusBuilder
                    // Indicator: Mode(A, B), Effect(C, D, Mode, Rate, Level)
                    .setGhostBox(
                        enabledA = enabledC,
                        enabledB = enabledD,
                        locked,
                        enabledC,
                        enabledD,
                        effect2,
                        phase,
                        offset,
                        // Strobe: Active(L, M, N), Mode, Count, Level, flagV
                        activeL,
                        activeM = enabledC,
                        activeN = enabledD,
                        effect3,
                        count,
                        level,
                        // Dim: flagW, flagX, Mode, Step, Repeat
                        flagV,
                        flagW = enabledC,
                        flagX = enabledD,
                        effect4,
                        step,
                        repeat)
                ;
                // Sends every mode's settings in one key-state write; a returned error is
                // rethrown, which ends run before the database update.
                error = (Exception) device.writeKeyStates(deviceAddress, statusBuilder.status).error;
                if (error != null) {
                    throw error;
                }
            } else {
                device = repository.requireDevice(parentAddr, childAddr);
                boolean vFirst = flagV;
                boolean lFirst = activeL;
                // Starts from the stored LED index and skips past disabled modes: mode 1 moves to
                // 2 when locked, 2 moves to 3 when activeL, and 3 wraps to 0 (off) when flagV.
                // Example: index 1 with locked and activeL set but flagV clear ends at 3, the dim
                // mode.
                int finalIndex = current.ledIndex;
                if (finalIndex == 1 && locked) {
                    finalIndex += 1;
                }
                if (finalIndex == 2 && lFirst) {
                    finalIndex += 1;
                }
                if (finalIndex == 3 && vFirst) {
                    finalIndex = 0;
                }
                // Only the chosen mode's effect, rate and level are sent, and phase and offset are
                // reused to carry the rate and level.
                switch (finalIndex) {
                    case 1:
                        // Set [effect, phase, offset]...
                        effect = effect2;
                        break;
                    case 2:
                        // Set [effect, count, level]
                        effect = effect3;
                        phase = count;
                        offset = level;
                        break;
                    case 3:
                        // Set [effect, step, repeat]
                        effect = effect4;
                        phase = step;
                        offset = repeat;
                        break;
                    default:
                        // Set [Off]
                        effect = LedMode.OFF;
                        phase = 0;
                        offset = 0;
                }
                builder = new DeviceConfig.Builder();
                // A channel gets the effect only when its trigger is set; with neither trigger
                // set, neither setter is called before the write.
                if (enabledC = enabledC) {
                    builder.setChannel1Mode(effect, phase, offset);
                }
                if (enabledD = enabledD) {
                    builder.setChannel2Mode(effect, phase, offset);
                }
                error = (Exception) device.writeStatus(builder.config, childAddr).error;
                if (error != null) {
                    throw error;
                }
            }
        }
        // Reloaded after any device write, so the row is read and updated even when updateEntity
        // is false.
        current = db.deviceDao().loadKeyState(groupId, keyIndex, deviceAddress).blockingGet();
        Objects.requireNonNull(current.ghostName, "keyIndex " + keyIndex + " childAddress is null");
        current.modeOffChannel1Trigger = enabledC;
        current.modeOffChannel2Trigger = enabledD;
        current.mode1Disabled = locked;
        current.mode1Channel1Trigger = enabledC;
        current.mode1Channel2Trigger = enabledD;
        current.effect = effect2;
        // The stored rates and levels come from the fields, not from phase and offset, which the
        // child branch may have overwritten.
        current.speed1 = glowRate;
        current.brightness1 = glowLevel;
        current.mode2Disabled = activeL;
        current.mode2Channel1Trigger = enabledC;
        current.mode2Channel2Trigger = enabledD;
        current.effect2 = effect3;
        current.speed2 = count;
        current.brightness2 = level;
        current.mode3Disabled = flagV;
        current.mode3Channel1Trigger = enabledC;
        current.mode3Channel2Trigger = enabledD;
        current.effect3 = effect4;
        current.speed3 = step;
        current.brightness3 = repeat;
        // Every run that gets this far marks the row unpaired.
        current.paired = false;
        // Uses the same skip rule as the child branch; a result of 0 marks the key not visible.
        int finalIndex = current.ledIndex;
        if (finalIndex == 1 && locked) {
            finalIndex += 1;
        }
        if (finalIndex == 2 && activeL) {
            finalIndex += 1;
        }
        if (finalIndex == 3 && flagV) {
            finalIndex = 0;
        }
        current.visible = finalIndex != 0;
        current.ledIndex = finalIndex;
        // blockingAwait waits for the update and throws if it fails.
        db.deviceDao().updateKeyState(current).blockingAwait();
    }
}
