/*
 * Exercises DeviceManager against simulated Cascade accessories held in SimBluetooth, whose
 * CascadeAccessory objects record what they receive. Each test starts from singletons and sim
 * registries emptied in setUp, with one password-protected rock light registered, then scans,
 * connects or runs a task. The asynchronous RxJava and callback work is driven by polling helpers
 * that idle the main looper between checks. Results are read back from the accessory's fields and
 * from the app database queried on the io scheduler.
 */
package com.zennolia.projectx.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.le.ScanResult;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.model.DeviceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceAdvertisement;
import app.sensors.BleScanner;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.DeviceKind;
import relation.KeyRequest;
import result.Result;
import sim.CascadeAccessory;
import sim.SimBluetooth;

/**
 * DeviceManager against simulated Cascade accessories (stubs/sim) on Robolectric's Bluetooth
 * shadows: scan, connect with the password the accessory advertises, read status into the
 * database, write a setting, and a request the accessory never answers.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerBleTest {

    /**
     * MAC-style addresses the sim uses to tell the rock light, keypad and child accessory apart.
     */
    static final String ROCK = "AA:BB:CC:00:00:03";
    static final String KEYPAD = "AA:BB:CC:00:00:01";
    static final String CHILD = "AA:BB:CC:00:00:02";
    /**
     * The rock light's password; each test uses clones or compares against it, so this array is
     * never handed to code that could change it.
     */
    static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};

    MainApplication app;
    DeviceManager manager;
    CascadeAccessory rock;

    @Before
    public void setUp() {
        // process-wide singletons of the app and the sim start empty for each test
        DeviceManager.instance = null;
        BleScanner.instance = null;
        BleDevice.devicesByAddress.clear();
        BleDevice.connectedDevices.clear();
        CascadeAccessory.AIR.clear();
        SimBluetooth.DEVICES.clear();

        app = (MainApplication) RuntimeEnvironment.getApplication();
        // The rock light under test; each test builds a fresh one, since setUp clears the previous
        // one from the sim.
        rock = new CascadeAccessory(DeviceKind.TYPE_ROCK_LIGHT, "X_00000", ROCK);
        // Gives the accessory its own copy, so anything written into rock.password cannot alter
        // PASSWORD.
        rock.password = PASSWORD.clone();
        rock.passwordEnabled = true;
        SimBluetooth.add(rock);
        // Called only after the resets above, so the manager is obtained against the emptied
        // registries.
        manager = DeviceManager.getInstance(app);
    }

    @Test
    public void scanFindsTheAccessories() {
        SimBluetooth.keypad(KEYPAD);
        // Scan results arrive on the scanner's callback, possibly off the test thread, so the list
        // is synchronized.
        List<ScanResult> seen = Collections.synchronizedList(new ArrayList<>());
        BleScanner.ScanCallback callback = new BleScanner.ScanCallback() {
            @Override
            public void onScanResult(ScanResult result) {
                seen.add(result);
            }
        };
        // startScan returns true when the scan actually started.
        assertTrue(manager.scanner.startScan(TimeUnit.SECONDS, callback));
        // Two results are enough when each accessory is reported once.
        await(() -> seen.size() >= 2, 5000);
        manager.scanner.stopScan(callback);

        DeviceAdvertisement rockAd = advertisement(seen, ROCK);
        assertEquals("X_00000", rockAd.deviceName);
        assertEquals(DeviceKind.TYPE_ROCK_LIGHT, rockAd.deviceType);
        // The scan record carries the rock's password, which is what connect can use.
        assertArrayEquals(PASSWORD, rockAd.devicePassword);
        assertEquals(DeviceKind.TYPE_KEY_PAD, advertisement(seen, KEYPAD).deviceType);
    }

    @Test
    public void connectsWithTheRightPassword() {
        // Collects every state the connect callback reports, so both the path and the end state
        // can be checked.
        List<DeviceState> states = connect(PASSWORD);
        await(() -> states.contains(DeviceState.STATE_CONNECTED), 15000);
        // A scan comes first; the device must be found again before it is connected.
        assertTrue(states.contains(DeviceState.STATE_SCANNING));
        // The rock, a top-level device, is looked up with its own address in both positions.
        assertNotNull(manager.findDevice(ROCK, ROCK));
        // Notifications on the accessory must be on after connecting, or replies would never
        // arrive.
        assertTrue(rock.notifying);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        List<DeviceState> states = connect(new byte[]{9, 9, 9, 9, 9, 9});
        // A wrong password ends in STATE_PASSWORD_ERROR, never STATE_CONNECTED.
        await(() -> states.contains(DeviceState.STATE_PASSWORD_ERROR), 5000);
        assertFalse(states.contains(DeviceState.STATE_CONNECTED));
        // The sim accessory holds no connection after the refusal.
        assertTrue(rock.gatt == null);
    }

    @Test
    public void readsStatusIntoTheDatabase() {
        // One child registered under the rock gives a status count of 1.
        CascadeAccessory child = new CascadeAccessory(DeviceKind.TYPE_GHOST_BOX, "X_GB020", CHILD);
        child.parent = rock;
        rock.children.put(CHILD, child);
        // Rows for vehicle 1 must exist before the read, or there is no KeyRequest to update.
        storeRockLight();
        connectAndWait();

        run(DeviceManager.execute(new ReadStatusTask(1, manager, ROCK)));

        KeyRequest read = manager.database.deviceDao().getKeyRequest(1, ROCK).subscribeOn(Schedulers.io()).blockingGet();
        // The stored status equals the number of children the accessory holds.
        assertEquals(rock.children.size(), read.status);
    }

    @Test
    public void aSwitchSettingIsHeldByTheAccessory() {
        connectAndWait();
        assertFalse(rock.switchOn);
        // The switch state is read straight off the accessory, so each call must have reached it.
        run(manager.setGhostBoxSwitch(1, ROCK, ROCK, true));
        assertTrue(rock.switchOn);
        run(manager.setGhostBoxSwitch(1, ROCK, ROCK, false));
        assertFalse(rock.switchOn);
    }

    @Test
    public void aLowVoltageSettingIsHeldAndStored() {
        storeRockLight();
        connectAndWait();
        // Arguments 128, 120, 30 and 114 reappear below as the recovery, level, time and ll-level
        // bytes.
        run(DeviceManager.execute(new PositionUpdateTask(manager, ROCK, 128, 120, 30, 114, 1)));

        // [reserved, recovery, level, time in tenths (2 bytes), ll-level, ll-time 10 (2 bytes)]
        assertArrayEquals(new byte[]{0, (byte) 128, 120, 0x01, 0x2C, 114, 0, 10}, rock.lowVoltage);
        // Level 120 is stored as colorB and time 30 as colorC. The accessory holds the time in
        // tenths, so 30 becomes 300, sent as 0x01, 0x2C.
        KeyRequest read = manager.database.deviceDao().getKeyRequest(1, ROCK).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(120, read.zalveVioConfig.colorB);
        assertEquals(30, read.zalveVioConfig.colorC);
    }

    @Test
    public void anUnansweredRequestTimesOut() {
        connectAndWait();
        // A silent accessory takes writes but sends no reply.
        rock.silent = true;
        CascadeBleDevice device = manager.requireDevice(ROCK, ROCK);
        long start = System.nanoTime();
        // setSwitch blocks until a reply or the timeout and returns a Result rather than throwing.
        Result result = device.setSwitch(ROCK, true);
        // toSeconds truncates, which is why the check below allows one second less than the
        // timeout.
        long waited = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start);

        assertNotNull(result.error);
        // The timeout may be wrapped, so the whole cause chain is searched; the message shows the
        // error if the check fails.
        assertTrue(String.valueOf(result.error), hasCause((Throwable) result.error, TimeoutException.class));
        assertTrue(waited >= BleDevice.REPLY_TIMEOUT_SECONDS - 1);
        // The switch stays off: a write that got no reply does not count as applied.
        assertFalse(rock.switchOn);
    }

    // --- helpers

    /** The rows of a rock light added to vehicle 1 (Vehicle, Device, ZalveVioInfo, its six ZalveVioGroup rows). */
    void storeRockLight() {
        // The vehicle and all the device rows hang off vehicle id 1.
        KeyRequest stored = new KeyRequest(1, ROCK, "Rock", PASSWORD, true);
        app.dao.DeviceDao dao = manager.database.deviceDao();
        app.model.VehicleProfile vehicle = new app.model.VehicleProfile(null, com.zennolia.projectx.model.VehicleType.CAR1, "Jeep", "Jeep", "Wrangler", "2021");
        // The id is set by hand so the device rows for vehicle 1 refer to it.
        vehicle.id = 1;
        run(dao.save(vehicle).subscribeOn(Schedulers.io()));
        // The three inserts run together on the io scheduler, off the main thread.
        run(Completable.fromAction(() -> {
            dao.insertDevices(stored);
            dao.replaceRockLights(stored.zalveVioConfig);
            dao.replaceKeypadSettings(stored.zalveVioStates.toArray(new app.model.ZalveVioState[0]));
        }).subscribeOn(Schedulers.io()));
    }

    List<DeviceState> connect(byte[] password) {
        List<DeviceState> states = Collections.synchronizedList(new ArrayList<>());
        // The callback may run off the test thread, hence the synchronized list.
        manager.connect(app, ROCK, (address, state) -> states.add(state), password);
        return states;
    }

    void connectAndWait() {
        List<DeviceState> states = connect(PASSWORD);
        await(() -> states.contains(DeviceState.STATE_CONNECTED), 15000);
    }

    static DeviceAdvertisement advertisement(List<ScanResult> results, String address) {
        // Iterating a synchronizedList must hold its lock, or a scan result added meanwhile could
        // throw ConcurrentModificationException.
        synchronized (results) {
            for (ScanResult result : results) {
                if (address.equals(result.getDevice().getAddress())) {
                    // Only the first result for the address is parsed.
                    return DeviceAdvertisement.parse(result.getScanRecord());
                }
            }
        }
        throw new AssertionError(address + " not found in the scan");
    }

    /** Subscribes and waits, running the main looper, so work observed on the main thread completes. */
    static void run(Completable completable) {
        // Holds Boolean.TRUE on completion or the Throwable on error; null means still running.
        AtomicReference<Object> outcome = new AtomicReference<>();
        completable.subscribe(() -> outcome.set(Boolean.TRUE), outcome::set);
        await(() -> outcome.get() != null, 15000);
        // Rethrows a failure as an AssertionError, so the test fails with the original cause.
        if (outcome.get() instanceof Throwable) {
            throw new AssertionError((Throwable) outcome.get());
        }
    }

    /**
     * Polls done until it holds, idling the main looper before each 10 ms sleep so main-thread
     * callbacks can run; past millis it fails with "timed out".
     */
    static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static boolean hasCause(Throwable error, Class<? extends Throwable> type) {
        // Walks getCause links from error itself down to the root cause, so a match at any depth
        // counts.
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
