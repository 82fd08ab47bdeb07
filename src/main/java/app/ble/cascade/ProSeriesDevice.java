/*
 * Drives a ProKit or ProSeries controller over the pro service. Setup checks proWrite for writing
 * and proNotify for notifying. Each notification on proNotify completes the pending request named
 * in its second byte.
 */
package app.ble.cascade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.ble.devices.ServiceCatalog;
import app.ble.gatt.BleConnection;
import encoding.ActionType;
import errors.ResponseException;
import model.DeviceKind2;

/**
 * ProKit / ProSeries controller on the pro service. Writes are encoded with ActionType; replies come back on the notify characteristic with the
 * request id in byte 1.
 */
public final class ProSeriesDevice extends BleDevice {

    public ProSeriesDevice(BluetoothDevice bluetoothDevice, DeviceKind2 deviceType) {
        super(bluetoothDevice, new ActionType());
    }

    @Override
    public final Map<BluetoothGattCharacteristic, Boolean> initCharacteristics(BleConnection bleConnection) throws ResponseException {
        Map<BluetoothGattCharacteristic, Boolean> map = new LinkedHashMap<>();
        BluetoothGattService service = bleConnection.findService(ServiceCatalog.proService);
        // proWrite is checked for PROPERTY_WRITE only and is not placed in the map.
        bleConnection.requireProperty(bleConnection.findCharacteristic(service, ServiceCatalog.proWrite),
                BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGattCharacteristic characteristic = bleConnection.findCharacteristic(service, ServiceCatalog.proNotify);
        bleConnection.requireProperty(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        // The result has one entry, proNotify mapped to FALSE.
        map.put(characteristic, Boolean.FALSE);
        return map;
    }

    @Override
    public final void onNotify(UUID uuid, byte[] data) {
        // Other characteristics' notifications are ignored.
        if (uuid.equals(ServiceCatalog.proNotify)) {
            // Example: {0x01, 0x04} completes request 4 with both bytes. A notification of fewer
            // than two bytes throws ArrayIndexOutOfBoundsException.
            completePending(data[1], data);
        }
    }
}
