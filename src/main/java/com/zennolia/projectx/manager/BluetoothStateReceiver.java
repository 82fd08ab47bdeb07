/*
 * Turns Bluetooth adapter state broadcasts into a boolean posted to the manager's stateLiveData,
 * true only for STATE_ON.
 */
package com.zennolia.projectx.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final DeviceManager manager;

    public BluetoothStateReceiver(DeviceManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra counts as STATE_OFF, and the turning-on and turning-off states also post
        // false.
        final int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        manager.stateLiveData.postValue(status == BluetoothAdapter.STATE_ON);
    }
}
