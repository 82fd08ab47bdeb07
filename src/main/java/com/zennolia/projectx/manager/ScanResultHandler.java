/*
 * Handles the results of the address-filtered scan started by DeviceManager.startScan and turns
 * the first usable one into a connection attempt. A result needs either a cached CascadeBleDevice
 * or an advertised name starting with "X_", plus an advertisement that DeviceAdvertisement.parse
 * accepts. Removing its own pendingScans entry stops the scan and turns later results into no-ops.
 * After the optional password check, the device goes into DeviceManager.devices and is connected
 * on the io scheduler, with ConnectResultConsumer handling success on the main thread.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.zennolia.projectx.model.DeviceState;

import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceAdvertisement;
import app.sensors.BleScanner;
import app.setup.ListenerAdapter;
import model.DeviceKind2;

import java.util.Arrays;
import java.util.Objects;

public final class ScanResultHandler extends BleScanner.ScanCallback {

    public final String address;
    /**
     * The expected device password; when it is null, the password check is skipped.
     */
    public final byte[] password;
    public final Context context;
    /**
     * Passed on to ConnectResultConsumer.
     */
    public final boolean reconnect;
    public final DeviceManager manager;

    public ScanResultHandler(Context context, DeviceManager deviceManager, String address, boolean refresh, byte[] data) {
        super();
        this.manager = deviceManager;
        this.address = address;
        this.password = data;
        this.context = context;
        this.reconnect = refresh;
    }

    @Override
    public final void onScanResult(ScanResult scanResult) {

        String address2;
        // Devices are shared through the static BleDevice.devicesByAddress, so an earlier result
        // or another caller reuses the same object.
        BleDevice existingDevice = BleDevice.devicesByAddress.get((address2 = Objects.requireNonNull(scanResult, "scanResult is null").getDevice().getAddress()));
        CascadeBleDevice device;
        if (existingDevice instanceof CascadeBleDevice) {

            device = (CascadeBleDevice) existingDevice;
        } else {
            String deviceName = scanResult.getScanRecord().getDeviceName();
            // Only names starting with "X_" create and cache a new CascadeBleDevice; other results
            // are ignored.
            if (deviceName != null && deviceName.startsWith("X_")) {
                device = new CascadeBleDevice(scanResult.getDevice(), DeviceKind2.TYPE_CASCADE);
                BleDevice.devicesByAddress.put(address2, device);
            }
            else device = null;
        }
        if (device != null) {
            DeviceAdvertisement advertisement = DeviceAdvertisement.parse(scanResult.getScanRecord());
            if (advertisement != null) {
                // Removing the entry acts as a once-only guard. A later result, or one that
                // arrives after removeListener cancelled the scan, finds no entry and does
                // nothing.
                if (manager.pendingScans.remove(address) != null) {
                    manager.scanner.stopScan(this);
                    if (password != null) {
                        // An all-zero password in the advertisement means none is set.
                        if (Arrays.equals(advertisement.devicePassword, new byte[6])) {
                            manager.notifyDeviceState(address, DeviceState.STATE_PASSWORD_EMPTY);
                            return;
                        }
                        // At this point the scan is already stopped and the entry is gone, so a
                        // password problem leaves the device out of devices, and a new connect is
                        // needed to try again.
                        if (!Arrays.equals(advertisement.devicePassword, password)) {
                            manager.notifyDeviceState(address, DeviceState.STATE_PASSWORD_ERROR);
                            return;
                        }
                    }
                    // Connecting from here on: the link reports its own state only once the
                    // connect runs on its thread, and a connectWithListener before that must not
                    // scan and connect the device a second time.
                    device.connectionState = 2;
                    manager.devices.put(address, device);
                    manager.notifyDeviceState(address, DeviceState.STATE_CONNECTING);

                    // The connection runs through ListenerAdapter on the io scheduler. Success
                    // reaches ConnectResultConsumer on the main thread, and errors go to
                    // Functions.ERROR_CONSUMER.
                    ListenerAdapter adapter = new ListenerAdapter(3, device, context);
                    Single subscribeOn = Single.create(adapter)
                            .subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Single observeOn = subscribeOn.observeOn(mainThread);
                    boolean reconnect = this.reconnect;
                    String targetAddress = address;
                    Context ctx = context;
                    byte[] pw = password;
                    ConnectResultConsumer consumer = new ConnectResultConsumer(this, device, reconnect, targetAddress, ctx, pw);
                    Single source = observeOn.doOnSuccess(consumer);
                    Consumer emptyConsumer = Functions.emptyConsumer();
                    Consumer errorConsumer = Functions.ERROR_CONSUMER;
                    source.subscribe(new ConsumerSingleObserver<>(emptyConsumer, errorConsumer));
                }
            }
        }
    }
}
