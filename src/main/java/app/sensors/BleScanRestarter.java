/*
 * Restarts an active BLE scan with the same filters, settings and callback, and does nothing once
 * the owning BleScanner reports that it is no longer scanning.
 */
package app.sensors;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;

import java.util.List;

public final class BleScanRestarter implements Runnable {
    public final BluetoothLeScanner leScanner;
    public final BleScanner.ScanCallback callback;
    public final BleScanner scanner;
    public final List filters;
    public final ScanSettings settings;

    public BleScanRestarter(BleScanner _manager, BluetoothLeScanner _scanner, BleScanner.ScanCallback _callback, List _filters, ScanSettings _settings) {
        scanner = _manager;
        leScanner = _scanner;
        callback = _callback;
        filters = _filters;
        settings = _settings;
    }

    @Override
    public final void run() {
        // The check happens at run time because the runnable may run after scanning was stopped;
        // stopping first means the callback is not still registered when startScan is called with
        // it.
        if (scanner.isScanning()) {
            leScanner.stopScan(callback);
            leScanner.startScan(filters, settings, callback);
        }
    }
}
