/*
 * Sets the icon and name of one keypad key, blocking on each database call. With propagate set, it
 * first loads the channel list and applies the new values there. For keys 0 to 7 of a keypad with
 * ghost box, it then writes the encoded node states to the device and aborts on a write error
 * before anything is stored. Finally it loads the single channel row for keyIndex, requires its
 * ghostName and saves the icon and name there.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;

import java.util.Objects;

import app.model.LightState;
import relation.DeviceListResponse;

public final class KeyDetailsUpdater implements Action
{
    public final DeviceManager manager;
    public final boolean propagate;
    public final int deviceId;
    public final String address;
    public final int keyIndex;
    public final GhostBoxIcon icon;
    public final String name;
    public final String padAddress;

    public KeyDetailsUpdater(final DeviceManager manager, final boolean propagate, final int deviceId,
                             final String address, final int keyIndex, final GhostBoxIcon icon,
                             final String name,
                             final String padAddress)
    {
        this.manager = manager;
        this.propagate = propagate;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndex = keyIndex;
        this.icon = icon;
        this.name = name;
        this.padAddress = padAddress;
    }

    @Override
    public final void run() throws Exception
    {
        final AppDatabase database = manager.database;
        if (propagate)
        {
            final DeviceListResponse response = (DeviceListResponse) database.deviceDao()
                .observeKeypadChannel(deviceId, address)
                .blockingFirst();
            // This copy only feeds encodeNodeStates and is never saved, which is why the row is
            // loaded again below.
            final LightState entity = response.lightStates.get(keyIndex);
            entity.icon = icon;
            entity.ghostAddress = name;
            // Keys above 7, or any other keypad type, change only the database.
            if (keyIndex <= 7 &&
                response.type == DeviceType.KEYPAD_WITH_GHOST_BOX)
            {
                final Exception error = (Exception) manager.requireDevice(padAddress, address)
                    .writeData(address, DeviceManager.encodeNodeStates(response)).error;
                if (error != null)
                {
                    throw error;
                }
            }
        }

        final LightState entity = (LightState) database.deviceDao()
            .observeChannelState(deviceId, keyIndex, address)
            .blockingFirst();
        final String mac = entity.ghostName;
        // A key without a child ghostName fails here with NullPointerException, after any device
        // write but before the database update.
        Objects.requireNonNull(mac, "keyIndex " + keyIndex + " childAddress is null");

        entity.icon = icon;
        // The name goes into ghostAddress, the field PairStateTask matches against the text read
        // from device info.
        entity.ghostAddress = name;
        database.deviceDao()
            .updateKeypadChannels(entity)
            .blockingAwait();
    }
}
