/*
 * Wraps one Android GATT link to a BLE device and turns its callbacks into RxJava results.
 * Requests park their emitters in per-UUID maps or in single fields. The inner GattCallback takes
 * out the matching emitter when the platform answers, and completes or fails it according to the
 * status code. A drop to the disconnected state closes the gatt, fails every parked emitter and
 * completes any pending disconnect before the listener hears the new state. Work passed to
 * runOnScheduler is subscribed on a single-thread scheduler that every connection to the same
 * address shares.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.zennolia.projectx.manager.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ble.cascade.BleDevice;
import app.ble.cascade.ConnectionStateListener;
import encoding.ActionType;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import errors.ResponseException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BleConnection  {

    // One serial scheduler per device address, shared by all connections to it
    public static final HashMap<String, Scheduler> serialExecutors = new HashMap<>();
    // Client Characteristic Configuration descriptor
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * An inner-class callback, so each handler reads and clears this connection's pending maps and
     * fields directly.
     */
    public final GattCallback callback = new GattCallback();
    public final String address;
    public final Scheduler scheduler;
    public final BluetoothDevice device;
    public final ConnectionStateListener listener;
    /**
     * Holds at most one emitter per characteristic UUID. The callback removes the entry before
     * signalling it, so each emitter is answered once.
     */
    public final HashMap<UUID, SingleEmitter<byte[]>> pendingReads = new HashMap<>();
    public final HashMap<UUID, CompletableEmitter> pendingWrites = new HashMap<>();
    /**
     * Keyed by descriptor UUID alone, so the client config descriptors of different
     * characteristics all share one key.
     */
    public final HashMap<UUID, SingleEmitter<byte[]>> pendingDescriptorReads = new HashMap<>();
    public final HashMap<UUID, CompletableEmitter> pendingDescriptorWrites = new HashMap<>();

    /**
     * Last state passed to updateConnectionState, in BluetoothProfile terms from 0 (disconnected)
     * to 3 (disconnecting). As an int field it starts at 0.
     */
    public int connectionState;
    /**
     * One-shot emitters. Each handler copies the field and nulls it before signalling, so a late
     * or repeated platform event finds nothing left to complete.
     */
    public CompletableEmitter pendingConnect;
    public CompletableEmitter pendingDisconnect;
    public SingleEmitter<List<BluetoothGattService>> pendingServices;

    /**
     * Set to null once the link reaches the disconnected state. After that, requireGatt turns the
     * null into a ResponseException.
     */
    public BluetoothGatt gatt;

    /**
     * Looks up the serial scheduler for this device's address under the map's lock, or creates
     * one. Two connections built at the same moment for one address therefore end up sharing a
     * single executor thread.
     */
    public BleConnection(BluetoothDevice device, ConnectionStateListener listener) {
        Objects.requireNonNull(device, "device is null");
        this.device = device;
        this.listener = listener;
        address = device.getAddress();
        HashMap<String, Scheduler> hashMap = serialExecutors;
        synchronized (hashMap) {
            Scheduler executor = hashMap.get(address);
            if (executor == null) {
                ExecutorService service = Executors.newSingleThreadExecutor();
                Scheduler defaultScheduler = Schedulers.single();
                Scheduler executorScheduler = Schedulers.from(service);
                hashMap.put(address, executorScheduler);
                executor = executorScheduler;
            }
            scheduler = executor;
        }
    }

    /**
     * Turns a GATT status code into its constant name for error messages, and any code not listed
     * gives GATT_UNKNOWN. For example, 5 gives GATT_INSUFFICIENT_AUTHENTICATION, 257 gives
     * GATT_FAILURE and 0 gives GATT_SUCCESS.
     */
    public static String gattStatusName(int status) {
        return status != 0 ? status != 13 ? status != 15 ? status != 143 ? status != 257 ? status != 2 ? status != 3 ? status != 5 ? status != 6 ? status != 7 ? "GATT_UNKNOWN" : "GATT_INVALID_OFFSET" : "GATT_REQUEST_NOT_SUPPORTED" : "GATT_INSUFFICIENT_AUTHENTICATION" : "GATT_WRITE_NOT_PERMITTED" : "GATT_READ_NOT_PERMITTED" : "GATT_FAILURE" : "GATT_CONNECTION_CONGESTED" : "GATT_INSUFFICIENT_ENCRYPTION" : "GATT_INVALID_ATTRIBUTE_LENGTH" : "GATT_SUCCESS";
    }

    /**
     * Each response handler removes the emitter for the answered UUID while holding that map's
     * lock, then signals it outside the lock. Status 0 means success; any other status becomes a
     * ResponseException naming the address and the status.
     */
    public final class GattCallback extends BluetoothGattCallback {

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            ConnectionStateListener stateListener = BleConnection.this.listener;
            byte[] value = characteristic.getValue();
            BleDevice bleDevice = stateListener.device;
            ActionType payloadFilter = bleDevice.transport;
            // Decode the raw payload before it is dispatched
            if (payloadFilter != null) {
                value = payloadFilter.decode(value);
            }
            // These three calls happen only when the device has a handle, and they take nothing
            // from this event.
            if (bleDevice.handle != null) {
                ActionType.trace();
                ActionType.log();
                ActionType.hide();
            }
            bleDevice.onNotify(uuid, value);
        }

        @Override
        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            SingleEmitter<byte[]> emitter;
            // Only the removal happens under the lock, which keeps subscriber code triggered by
            // onSuccess or onError outside it.
            synchronized (pendingReads) {
                emitter = pendingReads.remove(uuid);
            }
            if (emitter != null) {
                if (status == 0) {
                    emitter.onSuccess(characteristic.getValue());
                } else {
                    emitter.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", address, gattStatusName(status))));
                }
            }
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            CompletableEmitter emitter;
            synchronized (pendingWrites) {
                emitter = pendingWrites.remove(uuid);
            }
            if (emitter != null) {
                if (status == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", address, gattStatusName(status))));
                }
            }
        }

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleConnection bleConnection = BleConnection.this;
            CompletableEmitter connectEmitter = bleConnection.pendingConnect;
            // The field is nulled before signalling so that failAllPending below cannot error the
            // same emitter a second time.
            bleConnection.pendingConnect = null;
            String unknownState = "STATE_UNKNOWN";
            String deviceAddress = bleConnection.address;
            if (connectEmitter != null) {
                if (status == 0 && newState == 2) {
                    connectEmitter.onComplete();
                } else {
                    String format = String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s, state == %s", deviceAddress, gattStatusName(status), newState != 0 ? newState != 1 ? newState != 2 ? newState != 3 ? unknownState : "STATE_DISCONNECTING" : "STATE_CONNECTED" : "STATE_CONNECTING" : "STATE_DISCONNECTED");
                    connectEmitter.onError(new ResponseException(format));
                }
            }
            // On disconnect the gatt is closed and dropped first, so requireGatt fails from then
            // on. Every parked request fails next, and a pending disconnect completes only after
            // that.
            if (newState == 0) {
                gatt.close();
                bleConnection.gatt = null;
                // newState is 0 on this path, so the message always ends in "state ==
                // STATE_DISCONNECTED".
                String format2 = String.format(Locale.ENGLISH, "BluetoothDevice(%s) state == %s", deviceAddress, newState != 0 ? newState != 1 ? newState != 2 ? newState != 3 ? unknownState : "STATE_DISCONNECTING" : "STATE_CONNECTED" : "STATE_CONNECTING" : "STATE_DISCONNECTED");
                bleConnection.failAllPending(new ResponseException(format2));
                CompletableEmitter disconnectEmitter = bleConnection.pendingDisconnect;
                bleConnection.pendingDisconnect = null;
                if (disconnectEmitter != null) {
                    disconnectEmitter.onComplete();
                }
            }
            // The listener is told last, once all emitters are settled. A repeat of the stored
            // state is ignored there.
            bleConnection.updateConnectionState(newState);
        }

        @Override
        public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getUuid();
            SingleEmitter<byte[]> emitter;
            synchronized (pendingDescriptorReads) {
                emitter = pendingDescriptorReads.remove(uuid);
            }
            if (emitter != null) {
                if (status == 0) {
                    emitter.onSuccess(descriptor.getValue());
                } else {
                    emitter.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", address, gattStatusName(status))));
                }
            }
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getUuid();
            CompletableEmitter emitter;
            synchronized (pendingDescriptorWrites) {
                emitter = pendingDescriptorWrites.remove(uuid);
            }
            if (emitter != null) {
                if (status == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", address, gattStatusName(status))));
                }
            }
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BleConnection bleConnection = BleConnection.this;
            SingleEmitter<List<BluetoothGattService>> emitter = bleConnection.pendingServices;
            bleConnection.pendingServices = null;
            if (emitter != null) {
                if (status == 0) {
                    emitter.onSuccess(gatt.getServices());
                } else {
                    emitter.onError(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) status == %s", bleConnection.address, gattStatusName(status))));
                }
            }
        }
    }


    /**
     * Builds the Completable from MultiCallback2 with this connection. It subscribes on the io
     * scheduler rather than the per-device serial one, and nothing runs until something
     * subscribes.
     */
    public final Completable disconnect() {
        MultiCallback2 callback2 = new MultiCallback2(this,17);
        Completable single = Completable.create(callback2);
        Completable result = single.subscribeOn(Schedulers.io());
        return result;
    }

    /**
     * Turns a missing characteristic into a ResponseException carrying the address and the UUID,
     * so callers never get null back.
     */
    public final BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, UUID characteristicUuid) throws ResponseException {
        Objects.requireNonNull(characteristicUuid, "characteristicUuid is null");
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic != null) {
            return characteristic;
        }
        throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) characteristic(%s) not found", this.address, characteristicUuid));
    }

    /**
     * Both arguments are checked for null before the lookup. A descriptor the characteristic lacks
     * becomes a ResponseException.
     */
    public final BluetoothGattDescriptor findDescriptor(BluetoothGattCharacteristic characteristic, UUID descriptorUuid) throws ResponseException {
        Objects.requireNonNull(characteristic, "characteristic is null");
        Objects.requireNonNull(descriptorUuid, "descriptorUuid is null");
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
        if (descriptor != null) {
            return descriptor;
        }
        throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) descriptor(%s) not found", this.address, descriptorUuid));
    }

    /**
     * Goes through requireGatt, so a lost link fails here before the service lookup happens.
     */
    public final BluetoothGattService findService(UUID serviceUuid) throws ResponseException {
        Objects.requireNonNull(serviceUuid, "serviceUuid is null");
        BluetoothGattService service = requireGatt().getService(serviceUuid);
        if (service != null) {
            return service;
        }
        throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) service(%s) not found", this.address, serviceUuid));
    }


    /**
     * Reads the field once into a local, so a disconnect nulling it on another thread cannot slip
     * in between the check and the return.
     */
    public final BluetoothGatt requireGatt() throws ResponseException {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            return gatt;
        }
        throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) gatt connection lost", this.address));
    }

    /**
     * Passes only if every bit of requiredProps is set. For example, READ|NOTIFY (18) against a
     * characteristic with only READ (2) gives 2 & 18 = 2, which is not 18, so it throws. The
     * message lists the properties the characteristic has, here "[read]", not the missing ones.
     */
    public final void requireProperty(BluetoothGattCharacteristic characteristic, int requiredProps) throws ResponseException {
        UUID uuid = characteristic.getUuid();
        if ((characteristic.getProperties() & requiredProps) != requiredProps) {
            Locale locale = Locale.ENGLISH;
            ArrayList<String> propertyNames = new ArrayList<>();
            int properties = characteristic.getProperties();
            if ((properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) {
                propertyNames.add("broadcast");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                propertyNames.add("read");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                propertyNames.add("write_no_response");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                propertyNames.add("write");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                propertyNames.add("notify");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                propertyNames.add("indicate");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) {
                propertyNames.add("signed_write");
            }
            if ((properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0) {
                propertyNames.add("extended_props");
            }
            Object[] obj = new Object[]{this.address, uuid, propertyNames.toString()};
            throw new ResponseException(String.format(locale, "BluetoothDevice(%s) characteristic(%s) properties: %s", obj));
        }
    }

    /**
     * Synchronized, and returns early when the state is unchanged, so the listener hears each
     * distinct state once. States 0, 1, 2 and 3 become codes 1, 2, 3 and 4. Any other value throws
     * IllegalStateException after it has already been stored.
     */
    public final synchronized void updateConnectionState(int newState) {
        if (this.connectionState == newState) {
            return;
        }
        this.connectionState = newState;
        ConnectionStateListener stateListener = this.listener;
        // Map the BluetoothProfile state to the listener's state code
        int state = 1;
        if (newState != 0) {
            if (newState != 1) {
                if (newState != 2) {
                    if (newState != 3) {
                        throw new IllegalStateException(String.format(Locale.ENGLISH, "unknown connection state == %s", new Object[]{Integer.valueOf(newState)}));
                    }
                    state = 4;
                } else {
                    state = 3;
                }
            } else {
                state = 2;
            }
        }
        stateListener.onStateChanged(state);
    }

    /**
     * Fails the pending connect and the pending service discovery, then every emitter in the four
     * maps, each under that map's own lock. The maps are then cleared, so nothing parked before
     * the call can be answered later. A pending disconnect is left alone.
     */
    public final synchronized void failAllPending(ResponseException error) {
        CompletableEmitter connectEmitter = this.pendingConnect;
        this.pendingConnect = null;
        if (connectEmitter != null) {
            connectEmitter.onError(error);
        }
        SingleEmitter<List<BluetoothGattService>> pendingServices = this.pendingServices;
        this.pendingServices = null;
        if (pendingServices != null) {
            pendingServices.onError(error);
        }
        HashMap<UUID, SingleEmitter<byte[]>> hashMap = this.pendingReads;
        synchronized (hashMap) {
            for (SingleEmitter<byte[]> emitter : hashMap.values()) {
                emitter.onError(error);
            }
            // Cleared after the loop rather than removed inside it, since removing entries would
            // break the values() iteration.
            hashMap.clear();
        }

        HashMap<UUID, CompletableEmitter> hashMap2 = this.pendingWrites;
        synchronized (hashMap2) {
            for (CompletableEmitter emitter : hashMap2.values()) {
                emitter.onError(error);
            }
            hashMap2.clear();
        }

        HashMap<UUID, SingleEmitter<byte[]>> hashMap3 = this.pendingDescriptorReads;
        synchronized (hashMap3) {
            for (SingleEmitter<byte[]> emitter : hashMap3.values()) {
                emitter.onError(error);
            }
            hashMap3.clear();
        }

        HashMap<UUID, CompletableEmitter> hashMap4 = this.pendingDescriptorWrites;
        synchronized (hashMap4) {
            for (CompletableEmitter emitter : hashMap4.values()) {
                emitter.onError(error);
            }
            hashMap4.clear();
        }
    }

    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    /**
     * Wraps the given Completable with MultiCallback and subscribes on this address's serial
     * scheduler. Subscription work from every connection to the same device therefore runs on one
     * thread.
     */
    public final Completable runOnScheduler(Completable callback) {
        MultiCallback multiCallback = new MultiCallback(callback,15);

        Completable single = Completable.create(multiCallback);
        Completable result = single.subscribeOn(scheduler);
        return result;
    }
}
