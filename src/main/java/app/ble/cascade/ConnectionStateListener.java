package app.ble.cascade;

import events.StateNotifyTask;
import gatt.StateListener;
import app.camera.task.StreamStateTask;

public final class ConnectionStateListener implements StateListener {

    public final BleDevice device;

    public ConnectionStateListener(CascadeBleDevice cascadeDevice) {
        device = cascadeDevice;
    }

    @Override
    public final void onStateChanged(int state) {
        BleDevice bleDevice = this.device;
        String address = bleDevice.bluetoothDevice.getAddress();
        if (state == 0) {
            // 0 is not an accepted state; throw null raises NullPointerException.
            throw null;
        }
        // Mapping: 1 sets connectionState 1 and removes the device from connectedDevices. 2 sets 2
        // and adds it. 3 adds it without touching connectionState. 4 sets 4 and adds it.
        int index = state - 1;
        if (index != 0) {
            if (index != 1) {
                // State 3 returns here, so it is the only state that skips the notification below.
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
            va.a_2.m(new StateNotifyTask(8, this, stateTask)).s(ua.c_2.a()).q();
        }
    }
}
