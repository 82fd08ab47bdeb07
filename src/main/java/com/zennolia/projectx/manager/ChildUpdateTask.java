/*
 * Sends four colour values to a keypad key or its child devices over Bluetooth, then stores them
 * as red/green/blue/white on the matching LightState rows. In multi mode it loads the keypad's
 * channel listing and resolves the key's child address from ghostName. When child keys exist, one
 * batch of key statuses goes to the keypad. Otherwise the key's ghostType selects a config or
 * settings packet, which goes straight to the child. The listing is then reloaded and the children
 * are collected. In single mode only one channel row is read and no device is contacted. One
 * batched database update ends the run.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import app.model.LightState;
import lighting.Key;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import relation.DeviceListResponse;
import result.Result;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChildUpdateTask implements Action {
    public final DeviceManager owner;
    /**
     * Selects the path in run: true for the keypad-plus-children path, false for the
     * single-channel path.
     */
    public final boolean multi;
    public final int slot;
    public final String address;
    public final int keyIndex;
    /**
     * colorR..colorW are copied unchanged into every device packet built here and into the stored
     * colour fields.
     */
    public final int colorR;
    public final int colorG;
    public final int colorB;
    public final int colorW;
    public final String profile;

    public ChildUpdateTask(DeviceManager owner, boolean multi, int slot, String address, int keyIndex, int colorR, int colorG, int colorB, int colorW, String profile) {
        this.owner = owner;
        this.multi = multi;
        this.slot = slot;
        this.address = address;
        this.keyIndex = keyIndex;
        this.colorR = colorR;
        this.colorG = colorG;
        this.colorB = colorB;
        this.colorW = colorW;
        this.profile = profile;
    }

    @Override
    public void run() throws Exception {
        // Only the rows gathered here are written back at the end; if none are gathered,
        // updateKeypadChannels receives an empty array.
        List<LightState> allStates = new ArrayList<>();
        AppDatabase db = owner.database;
        if (multi) {
            // blockingFirst blocks the calling thread until the DAO emits its first value.
            DeviceListResponse response = (DeviceListResponse) db.deviceDao().observeKeypadChannel(this.slot, this.address).blockingFirst();
            // lightStates.get throws for an out-of-range keyIndex, and requireNonNull throws with
            // the key index in the message when the key has no ghostName.
            LightState state = response.lightStates.get(this.keyIndex);
            String childAddress = Objects.requireNonNull(state.ghostName, "keyIndex "  + this.keyIndex + " childAddress is null");
            List<DeviceStatus> statuses = new ArrayList<>();
            // Builds one DeviceStatus per child key; Key.values()[deviceId] throws
            // ArrayIndexOutOfBoundsException for a deviceId outside the enum's range.
            for (LightState childState : response.findChildren(childAddress, this.keyIndex, false)) {
                Key key = Key.values()[childState.deviceId];
                DeviceStatus status = new DeviceStatus(Objects.requireNonNull(key, "key is null"));
                status.lowVRecovery = this.colorR;
                status.lowVLLevel = this.colorG;
                status.lowVLTime = this.colorB;
                status.lowVLlLevel = this.colorW;
                // Each packet in this method clears its empty/unset/absent flag and sets
                // lowVProtectionRefresh next to the four colours.
                status.isEmpty = false;
                status.lowVProtectionRefresh = true;
                statuses.add(status);
            }
            // When the child keys are present they are all sent to the keypad in one
            // writeKeyStates call; a Result carrying an error is rethrown, so nothing is saved.
            if (statuses.size() > 0) {
                CascadeBleDevice device = owner.requireDevice(this.profile, this.address);
                Result result = device.writeKeyStates(this.address, statuses.toArray(new DeviceStatus[0]));
                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            } else if (state.ghostType == DeviceType.GHOST_BOX) {
                CascadeBleDevice device = owner.requireDevice(this.profile, childAddress);
                DeviceConfig config = new DeviceConfig();
                config.lowVRecovery = this.colorR;
                config.lowVLLevel = this.colorG;
                config.lowVLTime = this.colorB;
                config.lowVLlLevel = this.colorW;
                config.unset = false;
                config.lowVProtectionRefresh = true;
                Result result = device.writeStatus(config, childAddress);
                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            } else if (state.ghostType == DeviceType.ROCK_LIGHT) {
                CascadeBleDevice device = owner.requireDevice(this.profile, childAddress);
                DeviceSettings settings = new DeviceSettings();
                settings.lowVRecovery = this.colorR;
                settings.lowVLLevel = this.colorG;
                settings.lowVLTime = this.colorB;
                settings.lowVLlLevel = this.colorW;
                settings.valuesAbsent = false;
                settings.lowVProtectionRefresh = true;
                Result result = device.writeFullStatus(childAddress, true, settings);
                Exception error = (Exception) result.error;
                if (error != null) {
                    throw error;
                }
            }
            // Reloads instead of reusing the first response and passes true to findChildren where
            // the write step passed false, so the rows stored need not be the rows sent.
            response = (DeviceListResponse) db.deviceDao().observeKeypadChannel(this.slot, this.address).blockingFirst();
            state = response.lightStates.get(this.keyIndex);
            childAddress = Objects.requireNonNull(state.ghostName, "keyIndex "  + this.keyIndex + " childAddress is null");
            allStates.addAll(response.findChildren(childAddress, this.keyIndex, true));
        } else {
            // Single mode reads just the one channel row; no device write happens on this path.
            LightState state = (LightState) db.deviceDao().observeChannelState(this.slot, this.keyIndex, this.address).blockingFirst();
            allStates.add(state);
        }
        for (LightState state : allStates) {
            state.red = this.colorR;
            state.green = this.colorG;
            state.blue = this.colorB;
            state.white = this.colorW;
        }
        LightState[] updates = new LightState[allStates.size()];
        allStates.toArray(updates);
        // blockingAwait waits for the update to finish and rethrows its error.
        db.deviceDao().updateKeypadChannels(updates).blockingAwait();
    }
}
