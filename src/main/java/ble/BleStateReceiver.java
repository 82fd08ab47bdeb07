/*
 * Reacts to Bluetooth adapter broadcasts for a single connection. On turning-off or off, under the
 * connection's lock, it closes and clears the GATT handle, fails every pending operation with a
 * ResponseException, and passes 0 to updateConnectionState.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.gatt.BleConnection;

import errors.ResponseException;

/**
 * Watches the Bluetooth adapter for one connection: when Bluetooth is switched off the GATT handle
 * is closed, every pending operation fails and the connection is reported disconnected.
 */
public final class BleStateReceiver extends BroadcastReceiver {
    public final BleConnection connection;

    public BleStateReceiver(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        // ERROR (the default when the extra is missing) and the on or turning-on states all return
        // here without doing anything.
        if (state != BluetoothAdapter.STATE_TURNING_OFF && state != BluetoothAdapter.STATE_OFF) {
            return;
        }
        BleConnection connection = this.connection;
        // Locking the connection makes the handle swap, the failures and the state change a single
        // step with respect to other code that locks the same object.
        synchronized (connection) {
            BluetoothGatt gatt = connection.gatt;
            // The field is cleared before close, so nothing under the lock can reach a closed
            // handle. If both TURNING_OFF and OFF arrive, the second broadcast finds null and
            // skips close, but it still fails pending work and updates the state again.
            connection.gatt = null;
            if (gatt != null) {
                gatt.close();
            }
            connection.failAllPending(new ResponseException(
                    "BluetoothDevice(" + connection.address + ") Bluetooth turned off"));
            connection.updateConnectionState(0);
        }
    }
}
