/*
 * Base for the Bluetooth LE light devices. fromScanResult turns scan results into one cached
 * object per address, and each instance writes commands over its BleConnection and can block for
 * the reply. A waiting write registers a PendingResponse under its request id in pendingRequests.
 * A subclass's onNotify passes the id from the notification to completePending, which removes the
 * entry and hands over the bytes. disconnect2 fails every entry still waiting, and
 * ConnectionStateListener keeps connectionState and connectedDevices current.
 */
package app.ble.cascade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import encoding.ActionType;
import errors.ResponseException;
import app.ble.gatt.BleConnection;
import app.actionmenu.ConsumerAdapter;
import model.DeviceKind2;
import app.ble.devices.ServiceCatalog;
import app.ble.devices.ServiceDescriptor;
import app.camera.task.StreamStateTask;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BleDevice {

    /**
     * Keyed by Bluetooth address, so a later scan of a known address returns the same instance
     * without matching again.
     */
    public static final HashMap<String, BleDevice> devicesByAddress = new HashMap<>();

    /**
     * ConnectionStateListener adds entries for state codes 2 to 4 and removes them for code 1.
     */
    public static final HashMap<String, BleDevice> connectedDevices = new HashMap<>();

    /** How long a write, a reply or a disconnect may take. */
    public static final long REPLY_TIMEOUT_SECONDS = 5;

    public final BluetoothDevice bluetoothDevice;

    public StreamStateTask config;

    /**
     * While this is null, write throws IllegalStateException and disconnect2 returns without doing
     * anything.
     */
    public BleConnection connection;

    public Callback handle;

    public int connectionState;

    /**
     * Maps each request id to its awaited reply, and every access here locks on the map itself; a
     * second request with the same id replaces the first entry, which can then no longer be
     * reached.
     */
    public final HashMap<Integer, PendingResponse> pendingRequests;

    public byte mode;

    /**
     * Encoder applied to each outgoing payload in write; when it is null, the bytes go out
     * unchanged.
     */
    public final ActionType transport;

    static {
        // Builds one ScanFilter per catalog descriptor, matching its service UUID, grouped by
        // device kind; each kind's set is created on first use.
        HashMap<DeviceKind2, HashSet<ScanFilter>> filtersByKind = new HashMap<>(DeviceKind2.values().length);
        for (ServiceDescriptor descriptor : ServiceCatalog.devices) {
            DeviceKind2 kind = descriptor.type;
            HashSet<ScanFilter> filters = filtersByKind.get(kind);
            if (filters == null) {
                filters = new HashSet<>();
                filtersByKind.put(kind, filters);
            }
            filters.add(new ScanFilter.Builder().setServiceUuid(descriptor.serviceUuid).build());
        }
        // Per-kind and combined filter arrays are built here but not kept.
        HashSet<ScanFilter> kindFilters = filtersByKind.get(DeviceKind2.TYPE_A);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_B);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_C);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_D);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_E);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_H);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        kindFilters = filtersByKind.get(DeviceKind2.TYPE_CASCADE);
        if (kindFilters != null) {
            kindFilters.toArray(new ScanFilter[0]);
        }
        HashSet<ScanFilter> allFilters = new HashSet<>();
        for (HashSet<ScanFilter> filters : filtersByKind.values()) {
            allFilters.addAll(filters);
        }
        allFilters.toArray(new ScanFilter[0]);
    }

    /**
     * connectionState starts at 1, the same value ConnectionStateListener sets when it removes a
     * device from connectedDevices.
     */
    public BleDevice(BluetoothDevice bluetoothDevice, ActionType encoder) {
        pendingRequests = new HashMap<>();
        mode = 1;
        connectionState = 1;
        this.bluetoothDevice = bluetoothDevice;
        transport = encoder;
    }

    /**
     * Returns the cached device for the address if there is one. Otherwise it builds one from the
     * first catalog descriptor whose service UUID the advertisement lists and whose name matcher
     * accepts the advertised name; without a name or a UUID list nothing matches. A name starting
     * with X_ then yields a CascadeBleDevice instead, replacing any catalog match in the cache.
     * When neither applies it returns null and caches nothing.
     */
    public static BleDevice fromScanResult(ScanResult scanResult) {
        String address = scanResult.getDevice().getAddress();
        HashMap<String, BleDevice> known = devicesByAddress;
        BleDevice found = known.get(address);
        if (found != null) {
            return found;
        }
        for (ServiceDescriptor desc : ServiceCatalog.devices) {
            found = null;
            ScanRecord scanRecord = scanResult.getScanRecord();
            String deviceName = scanRecord.getDeviceName();
            if (deviceName != null) {
                List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
                if (serviceUuids != null) {
                    boolean advertised = false;
                    Iterator<ParcelUuid> iterator = serviceUuids.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(desc.serviceUuid)) {
                            advertised = true;
                            break;
                        }
                    }
                    if (advertised && desc.matcher.matches(deviceName)) {
                        BluetoothDevice device = scanResult.getDevice();
                        try {
                            // The descriptor's class needs a (BluetoothDevice, DeviceKind2)
                            // constructor, public or not; any reflection failure is rethrown as
                            // IllegalArgumentException.
                            Constructor<? extends BleDevice> constructor = desc.deviceClass.getDeclaredConstructor(BluetoothDevice.class,
                                    DeviceKind2.class);
                            constructor.setAccessible(true);
                            found = constructor.newInstance(device, desc.type);
                        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                            throw new IllegalArgumentException(e);
                        }
                    }
                }
            }
            if (found != null) {
                known.put(address, found);
                break;
            }
        }
        String deviceName2 = scanResult.getScanRecord().getDeviceName();
        if (deviceName2 != null && deviceName2.startsWith("X_")) {
            found = new CascadeBleDevice(scanResult.getDevice(), DeviceKind2.TYPE_CASCADE);
            known.put(address, found);
        }
        return found;
    }

    public abstract Map<BluetoothGattCharacteristic, Boolean> initCharacteristics(BleConnection bleConnection) throws ResponseException;

    /**
     * Fails each waiting request with a ResponseException naming this address and empties the map
     * under its lock, so later replies find nothing. It then waits up to REPLY_TIMEOUT_SECONDS for
     * the link to close; a timeout returns quietly and any exception is swallowed.
     */
    public final void disconnect2() {
        if (connection == null) {
            new IllegalStateException("not connected");
            return;
        }
        try {
            synchronized (pendingRequests) {
                for (PendingResponse pending : pendingRequests.values()) {
                    pending.fail(new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) interrupt by disconnect()", getAddress2())));
                }
                pendingRequests.clear();
            }
            connection.disconnect().blockingAwait(REPLY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception ignored) {
        }
    }

    public final String getAddress2() {
        return bluetoothDevice.getAddress();
    }

    /**
     * The entry is removed under the lock and completed outside it; an id with no entry, such as a
     * reply after a timeout or a repeated notification, is ignored.
     */
    public final void completePending(int requestId, byte[] bArr) {
        PendingResponse pending;
        synchronized (pendingRequests) {
            pending = pendingRequests.remove(Integer.valueOf(requestId));
        }
        if (pending != null) {
            pending.complete(bArr);
        }
    }

    /**
     * Equality rests on the address alone, as hashCode does, so two instances for one address are
     * equal even across subclasses.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleDevice)) {
            return false;
        }
        return Objects.equals(getAddress2(), ((BleDevice) o).getAddress2());
    }

    public void onNotify(UUID uuid, byte[] bArr) {
    }

    /**
     * Blocks the caller. With awaitResponse false it waits up to REPLY_TIMEOUT_SECONDS for the
     * write and then returns an empty array, whether the write finished or the wait ran out. With
     * awaitResponse true it returns the bytes completePending delivers for requestId.
     */
    public final byte[] write(BluetoothGattCharacteristic bluetoothGattCharacteristic, int requestId, byte[] bArr, boolean awaitResponse) throws Exception {
        if (connection == null) throw new IllegalStateException("not connected");
        // Kept unencoded so that a retry encodes the payload afresh instead of encoding bytes that
        // are already encoded.
        byte[] original = bArr;

        try {
            ActionType encoder = transport;
            if (encoder != null) {
                bArr = encoder.encode(bArr);
            }
            if (!awaitResponse) {
                BleConnection current = connection;
                Objects.requireNonNull(bluetoothGattCharacteristic, "characteristic is null");
                Objects.requireNonNull(bArr, "value is null");
                UUID uuid = bluetoothGattCharacteristic.getUuid();
                androidx.fragment.app.h_2 writeAction = new androidx.fragment.app.h_2(current, bluetoothGattCharacteristic, bArr, uuid);
                current.runOnScheduler(Completable.create(writeAction)).blockingAwait(REPLY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return new byte[0];
            }
            // Registered before the write goes out, so a reply arriving at once still finds its
            // entry; PendingResponse keeps any reply that comes while it has no emitter.
            PendingResponse pending = new PendingResponse();
            synchronized (pendingRequests) {
                pendingRequests.put(requestId, pending);
            }
            BleConnection current = connection;
            Objects.requireNonNull(bluetoothGattCharacteristic, "characteristic is null");
            Objects.requireNonNull(bArr, "value is null");
            UUID uuid = bluetoothGattCharacteristic.getUuid();
            androidx.fragment.app.h_2 writeAction = new androidx.fragment.app.h_2(current, bluetoothGattCharacteristic, bArr, uuid);
            Completable written = current.runOnScheduler(Completable.create(writeAction));
            ConsumerAdapter onSubscribe = new ConsumerAdapter(pending, 16);
            Single<byte[]> response = Single.create(onSubscribe);
            // The reply Single is subscribed only once the write completes, and the timeout wraps
            // both, so the 5 seconds cover the write and the wait for the reply.
            Single<byte[]> afterWrite = response.delaySubscription(written);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            return afterWrite.timeout(REPLY_TIMEOUT_SECONDS, unit, scheduler).blockingGet();
        } catch (Exception e) {
            // Removing the entry makes completePending ignore a reply that arrives after the
            // failure.
            if (awaitResponse) {
                synchronized (pendingRequests) {
                    pendingRequests.remove(Integer.valueOf(requestId));
                }
            }
            // RetryException is found as the cause because the blocking calls wrap checked
            // exceptions in a RuntimeException, and any other failure is rethrown. A retry repeats
            // the whole write with the same request id and a fresh timeout.
            if (!(e.getCause() instanceof RetryException)) {
                throw e;
            }
            return write(bluetoothGattCharacteristic, requestId, original, awaitResponse);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getAddress2());
    }

    @Override
    public final String toString() {
        return String.format("%s(%s)", getClass().getSimpleName(), bluetoothDevice.getAddress());
    }

    /**
     * Both methods lock on the instance; with no emitter set, fail drops the exception while
     * complete keeps the bytes in response.
     */
    public static final class PendingResponse {
        public SingleEmitter<byte[]> callback;

        public byte[] response;

        public final void fail(Exception exception) {
            synchronized (this) {
                SingleEmitter<byte[]> emitter = callback;
                if (emitter != null) {
                    emitter.onError(exception);
                }
                return;
            }
        }

        public final void complete(byte[] bArr) {
            synchronized (this) {
                SingleEmitter<byte[]> emitter = callback;
                if (emitter != null) {
                    emitter.onSuccess(bArr);
                } else {
                    response = bArr;
                }
                return;
            }
        }
    }

    /**
     * Has no methods; several tasks in this package cast it to DeviceManager, so another
     * implementation fails there with ClassCastException.
     */
    public interface Callback {
    }

    /**
     * When it is the cause of a write failure, write resends the request instead of rethrowing.
     */
    public static final class RetryException extends Exception {
    }
}
