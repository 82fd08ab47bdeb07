/*
 * Observable source that turns on notification delivery for one characteristic and passes on its
 * client config descriptor. On subscribe it requires a live gatt, looks up the descriptor, then
 * calls setCharacteristicNotification. On success it emits the descriptor when one was found and
 * then completes. A lost gatt, a missing descriptor in strict mode or a refused platform call all
 * reach onError as a ResponseException.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;
import java.util.UUID;

import errors.ResponseException;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CharacteristicNotifier implements ObservableOnSubscribe {

    /**
     * The constructor always sets this to true, so this source only ever enables notifications.
     */
    public final boolean enable;
    public final UUID characteristicUuid;
    public final BluetoothGattCharacteristic characteristic;
    public final BleConnection connection;
    public final boolean useCharacteristicDescriptor;

    public CharacteristicNotifier(BleConnection connection,boolean useCharacteristicDescriptor,BluetoothGattCharacteristic bluetoothGattUuid,UUID characteristicUuid){
        enable = true;
        this.characteristicUuid = characteristicUuid;
        this.characteristic = bluetoothGattUuid;
        this.connection = connection;
        this.useCharacteristicDescriptor = useCharacteristicDescriptor;
    }

    @Override
    public final void subscribe(ObservableEmitter ennn) {
        boolean enable = CharacteristicNotifier.this.enable;
        UUID characteristicUuid = this.characteristicUuid;
        BluetoothGatt requireGatt;
        try {
            requireGatt = this.connection.requireGatt();
        } catch (ResponseException throwable) {
            ennn.onError(throwable);
            return;
        }
        try{
            UUID uuid = BleConnection.clientConfigUuid;
            BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristic;
            BluetoothGattDescriptor descriptor;
            // Either take the descriptor as is (may be null) or require it to exist
            if(this.useCharacteristicDescriptor)
                descriptor = bluetoothGattCharacteristic.getDescriptor(uuid);
            else
                descriptor = this.connection.findDescriptor(bluetoothGattCharacteristic, uuid);
            // Android's call only turns on local delivery. The remote device is switched
            // separately, through a write to the emitted descriptor.
            if (requireGatt.setCharacteristicNotification(bluetoothGattCharacteristic, enable)) {
                // In the lenient lookup a missing descriptor still completes, just without
                // emitting anything.
                if (descriptor != null)
                    ennn.onNext(descriptor);
                ennn.onComplete();
                return;
            }
            ennn.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) setCharacteristicNotification(%b) failed", connection.address, characteristicUuid, Boolean.valueOf(enable))));
            return;
        }catch (ResponseException throwable){
            ennn.onError(throwable);
        }
    }
}
