/*
 * Maps each descriptor from the notifier to a Completable built by CarMakerInfoLoader. The loader
 * receives the connection, the descriptor, the notification value and the descriptor's UUID, and
 * runOnScheduler puts the result on that device's serial scheduler.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattDescriptor;

import app.horizon.async.CarMakerInfoLoader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class NotificationValueMapper implements Function {

    public final boolean enable;
    public final BleConnection connection;

    public NotificationValueMapper(BleConnection connection){
        enable = true;
        this.connection = connection;
    }

    @Override
    public final Object apply(Object o) {
        BluetoothGattDescriptor bluetoothGattDescriptor = (BluetoothGattDescriptor) o;
        BleConnection bleConnection =  this.connection;
        boolean enable = this.enable;
        // The constructor fixes enable to true, so value is always ENABLE_NOTIFICATION_VALUE.
        byte[] value = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        Objects.requireNonNull(bluetoothGattDescriptor, "descriptor is null");
        Objects.requireNonNull(value, "value is null");
        CarMakerInfoLoader loader = new CarMakerInfoLoader(bleConnection, bluetoothGattDescriptor, value, bluetoothGattDescriptor.getUuid());
        // The Completable is returned unsubscribed, so nothing runs until the caller's chain
        // subscribes to it.
        return bleConnection.runOnScheduler(Completable.create(loader));
    }
}
