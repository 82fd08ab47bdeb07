/*
 * Applies link state codes to one device, updating its connectionState and the shared
 * connectedDevices map, then tells the device's config, if set, through a StateNotifyTask on the
 * main thread.
 */
package app.ble.cascade;

import events.StateNotifyTask;
import app.camera.task.StreamStateTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

public final class ConnectionStateListener {

    public final BleDevice device;

    public ConnectionStateListener(CascadeBleDevice cascadeDevice) {
        device = cascadeDevice;
    }

    public final void onStateChanged(int state) {
        BleDevice bleDevice = this.device;
        String address = bleDevice.bluetoothDevice.getAddress();
        if (state == 0) {
            throw null;
        }
        // Code 1 sets state 1 and drops the entry, while 2 and 4 set that state and add the
        // device. Code 3 only adds the device and returns before the notify, and other codes
        // change nothing but still notify. Code 0 throws NullPointerException.
        int index = state - 1;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    BleDevice.connectedDevices.put(address, bleDevice);
                    return;
                }
                if (index == 3) {
                    bleDevice.connectionState = 4;
                    BleDevice.connectedDevices.put(address, bleDevice);
                }
            } else {
                bleDevice.connectionState = 2;
                BleDevice.connectedDevices.put(address, bleDevice);
            }
        } else {
            bleDevice.connectionState = 1;
            BleDevice.connectedDevices.remove(address);
        }
        StreamStateTask stateTask = bleDevice.config;
        if (stateTask != null) {
            Completable.fromAction(new StateNotifyTask(8, bleDevice, stateTask)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }
}
