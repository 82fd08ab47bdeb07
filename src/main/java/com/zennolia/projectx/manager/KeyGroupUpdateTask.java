/*
 * Applies a speed and brightness pair to a single key or, when applyToAll is set, to the child
 * lights linked to that key. For a group, it sends one DeviceStatus per child in a single write.
 * If there are no children, it instead sends one config or settings write to the child address,
 * chosen by type, and then reloads the children from the database. In every case the chosen light
 * states get fadeTime and holdTime and are stored. Any device error is thrown before the database
 * update.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ble.cascade.CascadeBleDevice;
import app.model.LightState;
import lighting.Key;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import relation.DeviceListResponse;

public final class KeyGroupUpdateTask implements Action {
    public final DeviceManager manager;
    public final boolean applyToAll;
    public final int deviceId;
    public final String address;
    public final int keyIndex;
    public final int speed;
    public final int brightness;
    public final String parentAddress;

    public KeyGroupUpdateTask(final DeviceManager manager, final boolean applyToAll, final int deviceId, final String address, final int keyIndex, final int speed, final int brightness, final String parentAddress) {
        this.manager = manager;
        this.applyToAll = applyToAll;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndex = keyIndex;
        this.speed = speed;
        this.brightness = brightness;
        this.parentAddress = parentAddress;
    }

    @Override
    public final void run() throws Exception {
        final DeviceManager deviceManager = this.manager;
        // Dereferencing the manager makes a null manager fail with NullPointerException before any
        // work is done.
        deviceManager.getClass();
        final List<LightState> states = new ArrayList<>();
        if(this.applyToAll) {
            final DeviceListResponse deviceList = this.manager.database.deviceDao().getDeviceList(this.deviceId, this.address).blockingGet();
            final LightState keyState = deviceList.lightStates.get(this.keyIndex);
            // The key state's ghostName serves as the child address, and a null one aborts with
            // the message built on the next line.
            final String childAddress = keyState.ghostName;
            Objects.requireNonNull(childAddress, "keyIndex " + this.keyIndex + " childAddress is null");
            final List<LightState> children = deviceList.findChildren(childAddress, this.keyIndex, false);
            final ArrayList statuses = new ArrayList();

            for (final LightState child : children) {
                // A child's deviceId indexes Key.values() directly, so it must lie within that
                // array's range.
                final Key key = Key.values()[child.deviceId];
                Objects.requireNonNull(key, "key is null");
                final DeviceStatus status = new DeviceStatus(key);
                // pulseTime comes from the key's own state and is the same for every child; speed
                // goes to overCChannel1 and brightness to overCChannel2.
                status.longTimeSleep = keyState.pulseTime;
                status.overCChannel1 = this.speed;
                status.overCChannel2 = this.brightness;
                status.isEmpty = false;
                status.overCProtectionRefresh = true;
                statuses.add(status);
            }

            // All children go to the device in one writeKeyStates call addressed to the key's own
            // address.
            if(statuses.size() > 0) {
                final CascadeBleDevice device = this.manager.requireDevice(this.parentAddress, this.address);
                final Exception error = (Exception) device.writeKeyStates(this.address, (DeviceStatus[]) statuses.toArray(new DeviceStatus[0])).error;
                if(error != null) {
                    throw error;
                }
            } else {
                // Without children, the write targets childAddress itself. A GHOST_BOX gets a
                // DeviceConfig with speed and brightness, and a ROCK_LIGHT gets DeviceSettings
                // with only pulseTime. Any other type gets no device write, but the database
                // update still runs.
                final DeviceType childType = keyState.ghostType;
                if(childType == DeviceType.GHOST_BOX) {
                    final CascadeBleDevice device = this.manager.requireDevice(this.parentAddress, childAddress);
                    final DeviceConfig config = new DeviceConfig();
                    config.longTimeSleep = keyState.pulseTime;
                    config.overCChannel1 = this.speed;
                    config.overCChannel2 = this.brightness;
                    config.unset = false;
                    config.overCProtectionRefresh = true;
                    final Exception error = (Exception) device.writeStatus(config, childAddress).error;
                    if(error != null) {
                        throw error;
                    }
                } else if(childType == DeviceType.ROCK_LIGHT) {
                    final CascadeBleDevice device = this.manager.requireDevice(this.parentAddress, childAddress);
                    final DeviceSettings settings = new DeviceSettings();
                    settings.longTimeSleep = keyState.pulseTime;
                    settings.valuesAbsent = false;
                    settings.overCProtectionRefresh = true;
                    final Exception error = (Exception) device.writeFullStatus(childAddress, true, settings).error;
                    if(error != null) {
                        throw error;
                    }
                }
            }

            // The list is reloaded after the device write; the children found with the flag set to
            // true are the states that get stored.
            final DeviceListResponse updatedList = this.manager.database.deviceDao().getDeviceList(this.deviceId, this.address).blockingGet();
            final LightState updatedState = updatedList.lightStates.get(this.keyIndex);
            final String updatedChildAddress = updatedState.ghostName;
            Objects.requireNonNull(updatedChildAddress, "keyIndex " + this.keyIndex + " childAddress is null");
            states.addAll(updatedList.findChildren(updatedChildAddress, this.keyIndex, true));
        } else {
            states.add(this.manager.database.deviceDao().getLightState(this.deviceId, this.keyIndex, this.address).blockingGet());
        }

        // Every collected state gets the same values, with speed and brightness stored in the same
        // order as overCChannel1 and overCChannel2 above.
        for (final LightState state : states) {
            state.fadeTime = this.speed;
            state.holdTime = this.brightness;
        }

        final AppDatabase database = this.manager.database;

        // All states are stored in one update call, which blocks until it completes.
        database.deviceDao().updateLightStates(states.toArray(new LightState[0])).blockingAwait();
    }
}
