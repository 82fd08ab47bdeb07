/*
 * Performs one GATT characteristic write as a Completable. subscribe sets the value, registers the
 * emitter in the connection's pendingWrites under the uuid, then starts the write. Completion
 * depends on the write callback finding that emitter, while synchronous failures end the
 * Completable at once with a ResponseException.
 */
package androidx.fragment.app;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Locale;
import java.util.UUID;

import app.ble.gatt.BleConnection;
import errors.ResponseException;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * The app's own lambda (shrunk into this package): writes one value to a characteristic of a
 * BleConnection and completes when GattCallback.onCharacteristicWrite reports the result for its
 * uuid.
 */
public final class h_2 implements CompletableOnSubscribe {

    public final BleConnection connection;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] value;
    public final UUID uuid;

    public h_2(BleConnection connection, BluetoothGattCharacteristic characteristic, byte[] value, UUID uuid) {
        this.connection = connection;
        this.characteristic = characteristic;
        this.value = value;
        this.uuid = uuid;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        BleConnection bleConnection = this.connection;
        try {
            BluetoothGatt gatt = bleConnection.requireGatt();
            // setValue only stores the bytes locally; false means they could not be stored, so
            // nothing is sent.
            if (!characteristic.setValue(value)) {
                throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) setValue() failed", bleConnection.address, uuid));
            }
            // Registered before the write, so a callback arriving right after writeCharacteristic
            // finds it.
            synchronized (bleConnection.pendingWrites) {
                bleConnection.pendingWrites.put(uuid, emitter);
            }
            // When the write starts, subscribe returns with the emitter still pending; success or
            // failure arrives later through the callback.
            if (gatt.writeCharacteristic(characteristic)) {
                return;
            }
            // If the write is refused, the registration is removed under the same lock, so a later
            // stray callback for this uuid finds no emitter.
            synchronized (bleConnection.pendingWrites) {
                bleConnection.pendingWrites.remove(uuid);
            }
            throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) writeCharacteristic() failed", bleConnection.address, uuid));
        } catch (ResponseException e) {
            emitter.onError(e);
        }
    }
}
