/*
 * Renames one key: it loads the KeyRequest for the device id and address, sets the name of the
 * zalveVioStates entry at keyIndex and writes that entry back, blocking on both calls.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Action;
import app.model.ZalveVioState;
import relation.KeyRequest;

public final class KeyNameUpdater implements Action
{
    public final DeviceManager manager;
    public final int deviceId;
    public final String address;
    public final int keyIndex;
    public final String name;

    /**
     * Arguments arrive in a different order from the fields: both ints first, then manager,
     * address and name.
     */
    public KeyNameUpdater(final int deviceId, final int keyIndex, final DeviceManager manager,
                          final String address, final String name)
    {
        this.manager = manager;
        this.deviceId = deviceId;
        this.address = address;
        this.keyIndex = keyIndex;
        this.name = name;
    }

    @Override
    public final void run()
    {
        final KeyRequest response = (KeyRequest) manager.database.deviceDao().observeNameById(deviceId, address).blockingFirst();
        final ZalveVioState keyEntity = response.zalveVioStates.get(keyIndex);

        keyEntity.name = name;
        manager.database.deviceDao().updateKeypadSettings(keyEntity).blockingAwait();
    }
}
