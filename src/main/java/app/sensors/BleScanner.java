/*
 * Owns the process-wide set of active ScanCallbacks and takes each one through start, periodic
 * delivery and stop. startScan registers the callback, starts the system scan with it, and
 * subscribes an interval that copies the collected results on the computation scheduler and
 * delivers them on the main thread. It also schedules a repeating restart on the main-thread
 * handler. stopScan undoes these steps in order: it unregisters, clears running, disposes the
 * interval and stops the system scan. Every delivery and every restart checks running first, so
 * work queued before a stop is dropped.
 */
package app.sensors;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's one BLE scanner. A scan keeps the latest result per address in its callback; once per
 * time unit the callback gets the whole list (onResults) when it changed. Every single result is
 * also handed to onScanResult on the main thread. Long scans are restarted before the system
 * turns them into opportunistic ones.
 */
public final class BleScanner {
    /** Restart period of a running scan, in minutes. */
    public static final long RESTART_MINUTES = 25;

    /**
     * Created lazily under the class lock in getInstance. The default adapter may be null on
     * hardware without Bluetooth, and isEnabled handles that case.
     */
    public static BleScanner instance;

    public final BluetoothAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The registered callbacks, guarded by synchronizing on the set itself; a callback can be in
     * it only once.
     */
    public final HashSet<ScanCallback> callbacks = new HashSet<>();

    public BleScanner(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public static BleScanner getInstance() {
        synchronized (BleScanner.class) {
            if (instance == null) {
                instance = new BleScanner(BluetoothAdapter.getDefaultAdapter());
            }
            return instance;
        }
    }

    /** Bluetooth is present and switched on. */
    public final boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public final boolean isScanning() {
        synchronized (callbacks) {
            return !callbacks.isEmpty();
        }
    }

    /** Starts an unfiltered low-latency scan; false when Bluetooth is off. */
    public final boolean startScan(TimeUnit unit, ScanCallback callback) {
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // A null filter list asks the system to report every advertiser.
        return startScan(null, settings, unit, callback);
    }

    /**
     * Starts a scan that reports the collected results to callback once per unit. false when
     * Bluetooth is off or has no LE scanner.
     */
    public final boolean startScan(List<ScanFilter> filters, ScanSettings settings, TimeUnit unit,
                                   ScanCallback callback) {
        // The arguments are checked before the Bluetooth state, so a null argument is reported
        // even when Bluetooth is off.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(callback, "callback is null");
        if (!isEnabled()) {
            return false;
        }
        BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            return false;
        }
        synchronized (callbacks) {
            // Registering first means that starting the same callback twice throws before the
            // system scan is touched.
            if (!callbacks.add(callback)) {
                throw new IllegalStateException("This callback has been registered.");
            }
        }
        // handler and running are set before the system scan starts, so the first result already
        // has a handler to post to.
        callback.handler = handler;
        callback.running = true;
        leScanner.startScan(filters, settings, callback);
        // The first tick comes one unit after the start, and ticks with no change are filtered
        // out. takeResults copies the results on the computation thread, so the main thread
        // receives a snapshot it can keep.
        callback.ticker = Observable.interval(1L, 1L, unit, Schedulers.computation())
                .filter(tick -> callback.running && callback.changed)
                .map(tick -> callback.takeResults())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // running is checked again on the main thread, because a stop can happen
                    // between the copy and the delivery.
                    if (callback.running) {
                        callback.onResults(results);
                    }
                });
        // The restarter gets the same filters and settings, so a restart repeats the original
        // scan.
        callback.restarter = new BleScanRestarter(this, leScanner, callback, filters, settings);
        scheduleRestart(callback);
        return true;
    }

    private void scheduleRestart(ScanCallback callback) {
        // The runnable posts itself again every RESTART_MINUTES, which is 25 minutes or 1,500,000
        // ms, until a tick finds the callback stopped. A stop ends the chain at the next tick; it
        // does not remove the posted runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!callback.running) {
                    return;
                }
                callback.restarter.run();
                handler.postDelayed(this, TimeUnit.MINUTES.toMillis(RESTART_MINUTES));
            }
        }, TimeUnit.MINUTES.toMillis(RESTART_MINUTES));
    }

    /** Stops the callback's scan; a callback that is not scanning is ignored. */
    public final void stopScan(ScanCallback callback) {
        Objects.requireNonNull(callback, "callback is null");
        synchronized (callbacks) {
            // Removal decides who stops the scan. Only the caller that removed the callback goes
            // on, so a second stop does nothing.
            if (!callbacks.remove(callback)) {
                return;
            }
        }
        // running is cleared before disposing, so a delivery already posted to the main thread
        // sees the flag and skips the callback.
        callback.running = false;
        Disposable ticker = callback.ticker;
        callback.ticker = null;
        if (ticker != null) {
            ticker.dispose();
        }
        // The system scanner's stopScan is called only while Bluetooth is on and an LE scanner
        // exists.
        if (isEnabled()) {
            BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
            if (leScanner != null) {
                leScanner.stopScan(callback);
            }
        }
    }

    /**
     * One scan's receiver. results and addresses are guarded by results.
     */
    public abstract static class ScanCallback extends android.bluetooth.le.ScanCallback {
        /**
         * Replacing a value in a LinkedHashMap does not move its key, so devices stay in the order
         * they were first seen.
         */
        public final LinkedHashMap<String, ScanResult> results = new LinkedHashMap<>();
        public final HashSet<String> addresses = new HashSet<>();
        /**
         * Raised when results change and cleared by takeResults; the ticker delivers only while it
         * is true.
         */
        public boolean changed;
        /**
         * volatile because the flag is set and cleared on one thread and read on others: the
         * interval thread, the main thread and the scan callback thread.
         */
        public volatile boolean running;
        public Handler handler;
        public Disposable ticker;
        public BleScanRestarter restarter;

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            // The result is first handed to ScanResultUpdater on the calling thread, and only then
            // is the single-result hook posted.
            new ScanResultUpdater(this, callbackType, result.getDevice().getAddress(), result).run();
            Handler target = handler;
            // handler stays null until startScan sets it. Results that arrive earlier are still
            // handed to ScanResultUpdater but are not posted.
            if (target != null) {
                target.post(() -> {
                    if (running) {
                        onScanResult(result);
                    }
                });
            }
        }

        @Override
        public final void onBatchScanResults(List<ScanResult> batch) {
            for (ScanResult result : batch) {
                // Batched results go one by one through the single-result path, as if each were an
                // all-matches callback.
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        /** The current results, clearing the changed flag. */
        public final List<ScanResult> takeResults() {
            synchronized (results) {
                // Clearing the flag and copying happen together under the results lock, so a
                // change made after the copy raises the flag again for the next tick.
                changed = false;
                return new ArrayList<>(results.values());
            }
        }

        /** One result, on the main thread. */
        public void onScanResult(ScanResult result) {
        }

        /** All results seen so far (latest per address), on the main thread, when they changed. */
        public void onResults(List<ScanResult> results) {
        }
    }
}
