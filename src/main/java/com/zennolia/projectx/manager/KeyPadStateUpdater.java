/*
 * Applies a user's three-slot light settings to one keypad key: it may send them to the hardware,
 * then always saves them on the stored key. With sendToDevice, the first eight keys of a ghost-box
 * keypad go to the keypad itself as per-key zalveVio states. Any other key has its child device
 * rewritten with one LED group built from the key's first unlocked slot. The database step then
 * copies all three slots onto the key, clears paired, and moves ledIndex past locked slots in the
 * same way, setting visible from whether a slot remains.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import app.model.LightState;
import io.reactivex.rxjava3.functions.Action;
import lighting.Key;
import lighting.LightMode;
import lighting.RgbColor;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import relation.DeviceListResponse;

import java.util.Arrays;
import java.util.Objects;

public final class KeyPadStateUpdater implements Action {
    public final DeviceManager deviceManager;
    public final boolean sendToDevice;
    public final int deviceId;
    public final String address;
    public final int keyIndex;
    public final String gatewayAddress;
    /**
     * Fields ending in 1, 2 and 3 belong to slots one to three. locked marks a slot to be skipped.
     * phase and offset are stored as speed and brightness. The group fields are what is sent,
     * while the plain whiteMode, amberMode and color fields are only stored.
     */
    public final boolean locked1;
    public final LightMode pattern1;
    public final int phase1;
    public final int offset1;
    public final boolean groupWhiteMode1;
    public final RgbColor groupColor1;
    public final boolean locked2;
    public final LightMode pattern2;
    public final int phase2;
    public final int offset2;
    public final boolean groupWhiteMode2;
    public final RgbColor groupColor2;
    public final boolean locked3;
    public final LightMode pattern3;
    public final int phase3;
    public final int offset3;
    public final boolean groupWhiteMode3;
    public final RgbColor groupColor3;
    public final boolean whiteMode1;
    public final boolean amberMode1;
    public final RgbColor color1;
    public final boolean whiteMode2;
    public final boolean amberMode2;
    public final RgbColor color2;
    public final boolean whiteMode3;
    public final boolean amberMode3;
    public final RgbColor color3;

    public KeyPadStateUpdater(DeviceManager deviceManager, boolean sendToDevice, int deviceId, String address,
            int keyIndex, String gatewayAddress, boolean locked1, LightMode pattern1, int phase1, int offset1,
            boolean groupWhiteMode1, RgbColor groupColor1, boolean locked2, LightMode pattern2, int phase2,
            int offset2, boolean groupWhiteMode2, RgbColor groupColor2, boolean locked3, LightMode pattern3,
            int phase3, int offset3, boolean groupWhiteMode3, RgbColor groupColor3, boolean whiteMode1,
            boolean amberMode1, RgbColor color1, boolean whiteMode2, boolean amberMode2, RgbColor color2,
            boolean whiteMode3, boolean amberMode3, RgbColor color3) {
        this.deviceManager = deviceManager;
        this.sendToDevice = sendToDevice;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndex = keyIndex;
        this.gatewayAddress = gatewayAddress;
        this.locked1 = locked1;
        this.pattern1 = pattern1;
        this.phase1 = phase1;
        this.offset1 = offset1;
        this.groupWhiteMode1 = groupWhiteMode1;
        this.groupColor1 = groupColor1;
        this.locked2 = locked2;
        this.pattern2 = pattern2;
        this.phase2 = phase2;
        this.offset2 = offset2;
        this.groupWhiteMode2 = groupWhiteMode2;
        this.groupColor2 = groupColor2;
        this.locked3 = locked3;
        this.pattern3 = pattern3;
        this.phase3 = phase3;
        this.offset3 = offset3;
        this.groupWhiteMode3 = groupWhiteMode3;
        this.groupColor3 = groupColor3;
        this.whiteMode1 = whiteMode1;
        this.amberMode1 = amberMode1;
        this.color1 = color1;
        this.whiteMode2 = whiteMode2;
        this.amberMode2 = amberMode2;
        this.color2 = color2;
        this.whiteMode3 = whiteMode3;
        this.amberMode3 = amberMode3;
        this.color3 = color3;
    }

    @Override
    public final void run() {
        try {
            DeviceManager deviceManager = this.deviceManager;
            AppDatabase database = deviceManager.database;
            if (sendToDevice) {
                DeviceListResponse keyPad = database.keyPadDao()
                        .getKeyPadWithKeys(deviceId, address).blockingGet();
                // The key is picked from the loaded keypad's list by index, so keyIndex must fall
                // inside that list.
                LightState key = keyPad.lightStates.get(keyIndex);
                String childAddress = key.ghostName;
                Objects.requireNonNull(childAddress, "keyIndex " + keyIndex + " childAddress is null");
                // e.g. keyIndex 3 on a KEYPAD_WITH_GHOST_BOX takes the keypad branch; keyIndex 8,
                // or any key of another type, goes to the child device.
                if (keyIndex <= 7 && keyPad.type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                    // The ghost-box keypad itself takes the states of its first eight keys
                    CascadeBleDevice device = deviceManager.requireDevice(gatewayAddress, address);
                    // keyIndex maps to Key by enum ordinal, and the keyIndex <= 7 guard keeps it
                    // to ordinals 0 to 7.
                    Key keyId = Key.values()[keyIndex];
                    DeviceStatus.Builder builder = new DeviceStatus.Builder(keyId);
                    // All three slots are sent together, each with true passed after its group
                    // white mode; the plain whiteMode, amberMode and color fields are not part of
                    // this packet.
                    builder.setZalveVio(locked1, pattern1, phase1, offset1, groupWhiteMode1, true, groupColor1,
                            locked2, pattern2, phase2, offset2, groupWhiteMode2, true, groupColor2,
                            locked3, pattern3, phase3, offset3, groupWhiteMode3, true, groupColor3);
                    Exception error = (Exception) device.writeKeyStates(address, builder.status).error;
                    if (error != null) {
                        throw error;
                    }
                } else {
                    CascadeBleDevice device = deviceManager.requireDevice(gatewayAddress, childAddress);
                    // Skip locked slots; past the third slot the light is off
                    int slot = key.ledIndex;
                    // e.g. ledIndex 1 with locked1 and locked2 set reaches 3, and if locked3 is
                    // also set it ends at 0. The steps only move forward, so ledIndex 3 with
                    // locked3 turns off even when slot 1 is unlocked.
                    if (slot == 1 && locked1) {
                        slot++;
                    }
                    if (slot == 2 && locked2) {
                        slot++;
                    }
                    if (slot == 3 && locked3) {
                        slot = 0;
                    }
                    // A ledIndex of 0 passes the checks unchanged and also leaves the outputs off.
                    boolean enabled = slot != 0;
                    LightMode groupPattern;
                    int groupPhase;
                    int groupOffset;
                    boolean groupWhiteMode;
                    RgbColor groupColor;
                    if (slot == 1) {
                        groupPattern = pattern1;
                        groupPhase = phase1;
                        groupOffset = offset1;
                        groupWhiteMode = groupWhiteMode1;
                        groupColor = groupColor1;
                    } else if (slot == 2) {
                        groupPattern = pattern2;
                        groupPhase = phase2;
                        groupOffset = offset2;
                        groupWhiteMode = groupWhiteMode2;
                        groupColor = groupColor2;
                    } else {
                        groupPattern = pattern3;
                        groupPhase = phase3;
                        groupOffset = offset3;
                        groupWhiteMode = groupWhiteMode3;
                        groupColor = groupColor3;
                    }
                    boolean[] masterEnable = new boolean[6];
                    Arrays.fill(masterEnable, enabled);
                    // Each of the 24 entries is built from 1 and its own index, and the single
                    // GroupInfo below is also built with 1.
                    DeviceSettings.GroupChild[] groupChildren = new DeviceSettings.GroupChild[24];
                    for (int child = 0; child < 24; child++) {
                        groupChildren[child] = new DeviceSettings.GroupChild(1, child);
                    }
                    DeviceSettings.GroupInfo[] groupInfos = {new DeviceSettings.GroupInfo(1, groupPattern, groupPhase,
                            groupOffset, groupWhiteMode, true, groupColor)};
                    // The packet fills three parts, the master-enable array, the group list and
                    // the group info, and sets a refresh flag for each, so one write carries all
                    // of them.
                    DeviceSettings deviceSettings = new DeviceSettings();
                    deviceSettings.ledMasterEnableArr = masterEnable;
                    deviceSettings.ledStateRefresh = true;
                    deviceSettings.ledGroups = groupChildren;
                    deviceSettings.ledGroupRefresh = true;
                    deviceSettings.ledGroupInfos = groupInfos;
                    deviceSettings.valuesAbsent = false;
                    deviceSettings.ledGroupInfoRefresh = true;
                    // A failed write is rethrown here, so the database step below runs only after
                    // a successful send.
                    Exception error = (Exception) device.writeFullStatus(childAddress, true, deviceSettings).error;
                    if (error != null) {
                        throw error;
                    }
                }
            }
            // The key is loaded again by its own query, so this step also runs when sendToDevice
            // is false and needs no keypad list.
            LightState storedKey = database.keyPadDao().getKey(deviceId, keyIndex, address).blockingGet();
            // The stored key must still have a child address even when nothing is sent.
            Objects.requireNonNull(storedKey.ghostName, "keyIndex " + keyIndex + " childAddress is null");
            storedKey.mode1Disabled = locked1;
            storedKey.pattern = pattern1;
            // For each slot, phase is saved as speed and offset as brightness.
            storedKey.speed1 = phase1;
            storedKey.brightness1 = offset1;
            // The stored white, amber and colour values come from the plain fields, not from the
            // group ones sent to the device.
            storedKey.whiteMode1 = whiteMode1;
            storedKey.amberMode1 = amberMode1;
            storedKey.color = color1;
            storedKey.mode2Disabled = locked2;
            storedKey.pattern2 = pattern2;
            storedKey.speed2 = phase2;
            storedKey.brightness2 = offset2;
            storedKey.whiteMode2 = whiteMode2;
            storedKey.amberMode2 = amberMode2;
            storedKey.color2 = color2;
            storedKey.mode3Disabled = locked3;
            storedKey.pattern3 = pattern3;
            storedKey.speed3 = phase3;
            storedKey.brightness3 = offset3;
            storedKey.whiteMode3 = whiteMode3;
            storedKey.amberMode3 = amberMode3;
            storedKey.color3 = color3;
            // paired is cleared on every save, which makes this key one that KeyPadFlagSaver will
            // update.
            storedKey.paired = false;
            // The slot is recomputed from the stored key's ledIndex by the same forward skip, so
            // the saved ledIndex names the slot now in use, or 0 when none remains.
            int slot = storedKey.ledIndex;
            if (slot == 1 && locked1) {
                slot++;
            }
            if (slot == 2 && locked2) {
                slot++;
            }
            if (slot == 3 && locked3) {
                slot = 0;
            }
            // visible matches the enabled flag used for the device: it is false exactly when the
            // slot ended at 0.
            storedKey.visible = slot != 0;
            storedKey.ledIndex = slot;
            database.keyPadDao().updateKeys(storedKey).blockingAwait();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
