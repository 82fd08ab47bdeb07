// Test support (needs Robolectric, so it lives with the tests): the Bluetooth radio between the phone and the simulated Cascade accessories of stubs/sim (CascadeAccessory), on Robolectric's Bluetooth shadows (scan results, GATT connect, write, notify).
package sim;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.DeviceKind;

/**
 * Usage (in a Robolectric test): {@code CascadeAccessory keypad = SimBluetooth.keypad("AA:BB:CC:00:00:01");}
 * then let the app scan and connect. Each accessory advertises its scan record (bytes 5-6 = 0x90
 * 0x80, name, MAC, cascade message, type, password); a GATT connection to it gets the FFF0 service,
 * is reported connected from the accessory's own thread, and every write to FFF1 is answered on
 * FFF2 through the app's gatt callback.
 */
public final class SimBluetooth {

    /**
     * Every advertisement built in advertise carries these same two bytes as its cascade message,
     * so all accessories made here advertise an identical one.
     */
    public static final byte[] CASCADE_MESSAGE = {0x00, 0x01};

    /** The device object of each accessory (its shadow holds the GATT interceptor). */
    public static final Map<String, BluetoothDevice> DEVICES = new HashMap<>();

    private SimBluetooth() {
    }

    /**
     * The name is X_KP, then the address's last two characters, then 0: "AA:BB:CC:00:00:01" gives
     * "01" and so "X_KP010".
     */
    public static CascadeAccessory keypad(String mac) {
        return add(new CascadeAccessory(DeviceKind.TYPE_KEY_PAD, "X_KP" + mac.substring(mac.length() - 2).replace(":", "") + "0", mac));
    }

    /**
     * Same naming as keypad but with X_GB: "AA:BB:CC:00:00:0A" gives "X_GB0A0".
     */
    public static CascadeAccessory childBox(String mac) {
        return add(new CascadeAccessory(DeviceKind.TYPE_GHOST_BOX, "X_GB" + mac.substring(mac.length() - 2).replace(":", "") + "0", mac));
    }

    public static CascadeAccessory rockLight(String mac) {
        // The name is fixed and ignores the address, so every rock light made here advertises the
        // same name.
        return add(new CascadeAccessory(DeviceKind.TYPE_ROCK_LIGHT, "X_00000", mac));
    }

    public static BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadow = Shadow.extract(adapter);
        // Turns the shadow adapter on at every call, so code that checks isEnabled before scanning
        // or connecting finds Bluetooth on.
        shadow.setEnabled(true);
        return adapter;
    }

    /** Puts the accessory in the air: its device answers GATT connections, and it advertises. */
    public static CascadeAccessory add(CascadeAccessory accessory) {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = adapter.getRemoteDevice(accessory.address());
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(accessory.name);
        // The interceptor runs attach for every connectGatt to this device, so each new
        // BluetoothGatt gets its own service and callback wiring.
        shadowDevice.setGattConnectionInterceptor(gatt -> attach(accessory, gatt));
        DEVICES.put(accessory.address(), device);
        // Advertising comes last because it calls the running scan callbacks at once on this
        // thread, and an app that connects from its callback needs the name and interceptor
        // already set.
        advertise(accessory, device);
        return accessory;
    }

    /** A new GATT connection from the phone: expose FFF0, then report the link up. */
    public static void attach(CascadeAccessory accessory, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        shadowGatt.addDiscoverableService(accessory.service());
        shadowGatt.allowCharacteristicNotification(accessory.notifyCharacteristic);
        // link receives the new gatt and the callback the app passed to connectGatt, and what it
        // returns replaces that callback on the shadow.
        shadowGatt.setGattCallback(accessory.link(gatt, shadowGatt.getGattCallback()));
        // Reported from the accessory's thread, as a radio would: connectGatt has returned by then.
        accessory.air.execute(() -> {
            try {
                // The pause lets connectGatt return before the link is reported; if the thread is
                // interrupted the pause ends early and connect still runs.
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            gatt.connect();
        });
    }

    /** The accessory's scan result, for scans running now and scans started later. */
    public static void advertise(CascadeAccessory accessory, BluetoothDevice device) {
        // The record is rebuilt on every call, so an advertisement made after a change carries the
        // accessory's current fields.
        ScanRecord record = ScanRecord.parseFromBytes(accessory.scanRecord(CASCADE_MESSAGE));
        ScanResult result = new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        ShadowBluetoothLeScanner shadowScanner = Shadow.extract(scanner);
        // A new advertisement replaces this device's old one (a radio hears only the current one).
        java.util.Set<ScanResult> heard = org.robolectric.util.ReflectionHelpers.getField(shadowScanner, "scanResults");
        heard.removeIf(old -> old.getDevice().getAddress().equals(device.getAddress()));
        shadowScanner.addScanResult(result);
        // Iterates a copy, so a callback that stops or starts a scan while it is being told does
        // not change the list being walked.
        for (ScanCallback callback : new ArrayList<>(shadowScanner.getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Advertises again (after a password change, for example). */
    public static void advertise(CascadeAccessory accessory) {
        advertise(accessory, DEVICES.get(accessory.address()));
    }

    /** The accessory drops the link (out of range, power off). */
    public static void dropLink(CascadeAccessory accessory) {
        BluetoothGatt gatt = accessory.gatt;
        // When the accessory holds no gatt the call does nothing.
        if (gatt != null) {
            gatt.disconnect();
        }
    }
}
